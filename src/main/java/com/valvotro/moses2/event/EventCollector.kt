/*
 * Routes events from its registered sources. While disabled, it hands each event to the
 * EventStrategy's send. While enabled, it posts each event to a Handler on the MosesCore looper,
 * which then passes it to StrategyManager on that thread. start() must run before enabled events
 * are processed, because the handler is null until then. stop() is one-way.
 */
package com.valvotro.moses2.event

import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.strategy.StrategyManager
import java.lang.ref.WeakReference

class EventCollector(private val mosesContext: MosesCore,
                     private val eventBridge: EventStrategy,
                     private val strategyManager: StrategyManager
) : EventHandler {

    private var handler: CollectorHandler? = null
    private var enabled: Boolean = false
    private var started: Boolean = false
    private var stopped: Boolean = false
    private val sources = LinkedHashSet<EventSource>()

    init {
        // Gives the strategy this collector as its EventHandler.
        eventBridge.collector = this
    }

    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        // The strategy is told only when the flag actually changes.
        if (enabled != value) {
            enabled = value
            eventBridge.setEnabled(value)
        }
    }

    fun start() {
        // Because of the stopped flag, start can no longer do anything once stop has run.
        if (!started && !stopped) {
            handler = CollectorHandler(mosesContext.looper, this)
            started = true
        }
    }

    fun stop() {
        if (started && !stopped) {
            eventBridge.stop()

            started = false
            stopped = true
        }
    }

    fun addSource(source: EventSource): Boolean {
        // Adding a source that is already present returns false and leaves that source unchanged.
        if (sources.add(source)) {
            source.setCollector(this)
            return true
        }
        return false
    }

    fun removeSource(source: EventSource): Boolean {
        if (sources.remove(source)) {
            source.setCollector(null)
            return true
        }
        return false
    }

    override fun handle(event: Event) {
        if (!enabled) {
            eventBridge.send(event)
        } else {
            // When the collector is enabled but start has not been called, handler is null and the
            // event is dropped.
            handler?.process(event)
        }
    }

    private fun handleEventInternal(event: Event) {
        strategyManager.handle(event)
    }

    private class CollectorHandler(looper: Looper, collector: EventCollector) : Handler(looper) {

        /**
         * With a weak reference, queued messages do not keep the collector alive; if it has been
         * collected, get() returns null and the message is skipped.
         */
        private val collectorRef = WeakReference<EventCollector>(collector)


        fun getCollectorRef(): WeakReference<EventCollector> = collectorRef

        override fun handleMessage(msg: Message) {
            // Exceptions thrown by strategies are logged and not rethrown, so one bad event does
            // not escape handleMessage.
            try {
                when (msg.what) {
                    WHAT_HANDLE_EVENT -> {
                        collectorRef.get()?.handleEventInternal(msg.obj as Event)
                    }
                }
            } catch (e: Exception) {
                Log.e(ContentValues.TAG, "Handle event error:", e)
            }
        }

        fun process(event: Event) {
            // The message is queued to the handler's looper, so strategyManager.handle runs on
            // that thread whatever thread called handle.
            obtainMessage(WHAT_HANDLE_EVENT, event).sendToTarget()
        }

        companion object {
            const val WHAT_HANDLE_EVENT = 1
        }
    }
}
