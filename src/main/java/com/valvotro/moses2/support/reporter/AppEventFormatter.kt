/*
 * Turns generic AppEvent records into typed event classes before passing the list to the shared
 * Gson serialization, so each record is written with the fields of its specific class. eventType
 * picks the class, and anything else passes through unchanged.
 */
package com.valvotro.moses2.support.reporter

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.event.app.AppEvent
import com.valvotro.moses2.support.event.app.ClickEvent
import com.valvotro.moses2.support.event.app.FilterEvent
import com.valvotro.moses2.support.event.app.MediaSessionEvent
import com.valvotro.moses2.support.event.app.PageEvent
import com.valvotro.moses2.support.event.app.SearchEvent

class AppEventFormatter : GsonFormatter() {

    override fun serialize(events: List<Event>): String {
        val converted = events.map { convertEvent(it) }
        return super.serialize(converted)
    }

    /**
     * Example: an AppEvent with eventType "app_end" becomes a PageEvent built with "app_end",
     * while one with "share", or any event that is not an AppEvent, is returned as it is.
     */
    private fun convertEvent(event: Event): Event {
        if (event is AppEvent) {
            when (event.eventType) {
                "page" -> return toPageEvent(event)
                "click" -> return toClickEvent(event)
                "play" -> return toMediaSessionEvent(event)
                "search" -> return toSearchEvent(event)
                "filter" -> return toFilterEvent(event)
                "app_start" -> return toPageEvent(event)
                "app_end" -> return toPageEvent(event)
            }
        }
        return event
    }

    private fun toPageEvent(event: AppEvent): PageEvent {
        // The original eventType goes to the constructor, so page, app_start and app_end stay
        // distinguishable in the output.
        return PageEvent(event.eventType).apply {
            fromAppEvent(event)
        }
    }

    private fun toClickEvent(event: AppEvent): ClickEvent {
        return ClickEvent().apply {
            fromAppEvent(event)
        }
    }

    private fun toMediaSessionEvent(event: AppEvent): MediaSessionEvent {
        return MediaSessionEvent().apply {
            fromAppEvent(event)
        }
    }

    private fun toSearchEvent(event: AppEvent): SearchEvent {
        return SearchEvent().apply {
            fromAppEvent(event)
        }
    }

    private fun toFilterEvent(event: AppEvent): FilterEvent {
        return FilterEvent().apply {
            fromAppEvent(event)
        }
    }

}
