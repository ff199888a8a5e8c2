/*
 * An event source with no setup work whose send pushes any caller-supplied Event straight to
 * notifyEvent.
 */
package com.valvotro.moses2.support.event

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventSource

class ManualEventSource : EventSource() {

    override fun attach(mosesContext: MosesCore) {
    }

    override fun start() {
    }

    fun send(event: Event) {
        notifyEvent(event)
    }

}
