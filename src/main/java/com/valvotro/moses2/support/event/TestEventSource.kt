/*
 * Event source whose send accepts only TestEvent values and forwards each one unchanged to
 * notifyEvent for the registered handlers.
 */
package com.valvotro.moses2.support.event

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.EventSource

class TestEventSource : EventSource() {

    override fun attach(mosesContext: MosesCore) {
        TODO("not implemented")
    }

    override fun start() {
        TODO("not implemented")
    }

    fun send(event: TestEvent) {
        notifyEvent(event)
    }

}
