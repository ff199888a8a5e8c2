/*
 * Builds media-session, search and filter events, fills each from the attached core and the
 * current page name, merges caller extras, and raises the converted app event via notifyEvent. The
 * context is passed to populate whether or not attach has set it.
 */
package com.valvotro.moses2.support.event.app

import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.support.Moses

class GenericAppEventSource : EventSource() {
    private var context: MosesCore? = null

    override fun attach(mosesContext: MosesCore) {
        context = mosesContext
    }

    override fun start() {
        context = null
    }

    fun trackMediaSessionStart(startTime: Long, type: Int, extra: Map<String, Any>? = null) {
        val mediaSessionEvent = MediaSessionEvent()
        mediaSessionEvent.populate(context)
        // Stored as text, so a startTime of 1500 becomes "1500".
        mediaSessionEvent.startTime = "" + startTime
        // Maps the numeric type to a play type name: 1 is "live", 2 "video", 3 "fm", and any other
        // value, such as 0 or 4, becomes an empty string.
        mediaSessionEvent.playType = when (type) {
            1 -> {
                "live"
            }
            2 -> {
                "video"
            }
            3 -> {
                "fm"
            }
            else -> {
                ""
            }
        }
        mediaSessionEvent.url = Moses.getAppEventFactory().getCurrentPageName()
        mediaSessionEvent.reference = Moses.getAppEventFactory().getPreviousPageName()
        if (null != extra)
            mediaSessionEvent.extra.putAll(extra)

        val appEvent = mediaSessionEvent.toAppEvent()
        notifyEvent(appEvent)
    }

    fun trackSearch(keywords: String, resultCount: Int, duration: Long, extra: Map<String, Any>? = null) {
        val searchEvent = SearchEvent()
        searchEvent.populate(context)
        searchEvent.keywords = "" + keywords
        searchEvent.resultCount = "" + resultCount
        searchEvent.duration = duration
        // Search records only the current page; no reference page is set, unlike the media-session
        // event.
        searchEvent.url = Moses.getAppEventFactory().getCurrentPageName()
        if (null != extra)
            searchEvent.extra.putAll(extra)


        val appEvent = searchEvent.toAppEvent()
        notifyEvent(appEvent)
    }

    fun trackFilter(resultCount: Int, duration: Long, extra: Map<String, Any>? = null) {
        val filterEvent = FilterEvent()
        filterEvent.populate(context)

        filterEvent.resultCount = "" + resultCount
        filterEvent.duration = duration
        filterEvent.url = Moses.getAppEventFactory().getCurrentPageName()
        if (null != extra)
            filterEvent.extra.putAll(extra)


        val appEvent = filterEvent.toAppEvent()
        notifyEvent(appEvent)
    }
}
