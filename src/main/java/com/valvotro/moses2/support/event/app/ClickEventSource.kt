/*
 * Turns click calls into app events. Each click is populated from the attached core and stamped
 * with the current and previous page names and the network type. It is then converted with
 * toAppEvent and raised through notifyEvent.
 */
package com.valvotro.moses2.support.event.app

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.converter.NetworkUtil
import com.valvotro.moses2.support.Moses

/**
 * @desc: 点击事件
 */
class ClickEventSource : EventSource() {

    private var context: MosesCore? = null

    override fun attach(mosesContext: MosesCore) {
        context = mosesContext
    }

    /**
     * Clears the context, so later clicks are dropped until attach sets it again.
     */
    override fun start() {
        context = null
    }

    fun trackClickById(clickIdRes: Int, extra: Map<String, Any>? = null) {
        val ctx = context

        if (ctx != null) {
            // Resolves the id through Android resources; an id with no string resource throws
            // there.
            val clickId = ctx.context.resources.getString(clickIdRes)
            trackClick(clickId, extra)
        }
    }

    fun trackClick(clickId: String, extra: Map<String, Any>? = null) {
        val ctx = context
        if (ctx != null) {
            val clickEvent = ClickEvent()
            clickEvent.populate(ctx)
            clickEvent.url = Moses.getAppEventFactory().getCurrentPageName()
            clickEvent.reference = Moses.getAppEventFactory().getPreviousPageName()
            clickEvent.netType = NetworkUtil.getNetType(ctx)
            clickEvent.clickId = clickId
            if (null != extra)
                // Copies extra into a new mutable map rather than keeping the caller's map.
                clickEvent.extra = extra.toMutableMap()


            val event = clickEvent.toAppEvent()
            notifyEvent(event)
        }
    }
}
