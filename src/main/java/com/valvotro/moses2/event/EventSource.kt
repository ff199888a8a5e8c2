/*
 * Base plugin that logs each emitted event and passes it to its attached EventCollector; if none
 * is attached, the event is dropped.
 */
package com.valvotro.moses2.event

import android.util.Log
import com.valvotro.moses2.MosesPlugin

abstract class EventSource : MosesPlugin, EventEmitter {

    private var collector: EventCollector? = null

    fun getCollector() = collector

    fun setCollector(value: EventCollector?) {
        // A source holds only one collector, and it must be cleared with null before a new one can
        // be set.
        if (collector != null && value != null) {
            throw IllegalStateException("Event source already has a collector")
        }
        collector = value
    }

    /**
     *
     * @param event Event
     */
    fun notifyEvent(event: Event) {
        emit(event)
    }

    override fun emit(event: Event) {
        Log.d("moses", "Emit event -> $event")
        collector?.handle(event)
    }
}
