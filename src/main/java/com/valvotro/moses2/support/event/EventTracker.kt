/*
 * Lazily builds one process-wide EventTracker whose send calls go through a ManualEventSource into
 * the MosesCore handler chain. The first get call registers the source as an event handler. When
 * the core is running, that first call also wires a cache strategy, an OkHttp dispatcher and a
 * Gson serializer under the shared key "direct". Every later get returns that same tracker.
 */
package com.valvotro.moses2.support.event

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.converter.Backoff
import com.valvotro.moses2.support.reporter.GsonFormatter
import com.valvotro.moses2.support.reporter.OkHttpReporter
import com.valvotro.moses2.support.strategy.EventCacheStrategy

interface EventTracker {

    fun send(event: Event)

    /**
     * Adds nothing of its own: each send is handed to the source, which raises it through
     * notifyEvent.
     */
    class ManualEventTracker(private val source: ManualEventSource) : EventTracker {

        override fun send(event: Event) {
            source.send(event)
        }

    }

    companion object EventTrackerHolder {

        private var initialized = false
        private lateinit var tracker: EventTracker

        /**
         * Only the first call's mosesContext is used; later calls ignore their argument and return
         * the stored tracker.
         */
        fun get(mosesContext: MosesCore): EventTracker {
            if (!initialized) {
                init(mosesContext)
                initialized = true
            }
            return tracker
        }

        private fun init(mosesContext: MosesCore) {
            val source = ManualEventSource()
            mosesContext.addEventHandler(source)

            if (mosesContext.isRunning) {
                val strategy = EventCacheStrategy()
                strategy.timer = (
                        Backoff(
                                5000L,
                                10000L,
                                300000L,
                                -1
                        )
                )
                mosesContext.registerStrategy("direct", strategy)
                mosesContext.registerDispatcher("direct", OkHttpReporter())
                mosesContext.registerSerializer("direct", GsonFormatter())
            }


            tracker = EventTracker.ManualEventTracker(source)
        }

    }

}
