/*
 * Converts MediaEvent records into play, operation or live event classes according to their type
 * before the shared Gson serialization, and writes other events and unknown types as they are.
 */
package com.valvotro.moses2.support.reporter

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.event.media.LiveEvent
import com.valvotro.moses2.support.event.media.MediaEvent
import com.valvotro.moses2.support.event.media.MediaOperationEvent
import com.valvotro.moses2.support.event.media.PlayEvent

class MediaEventFormatter : GsonFormatter() {

    override fun serialize(events: List<Event>): String {
        val converted = events.map { convertEvent(it) }
        return super.serialize(converted)
    }

    private fun convertEvent(event: Event): Event {
        if (event is MediaEvent) {
            // Example: type "fm_oper" becomes a MediaOperationEvent built with "fm_oper", while
            // "live" becomes a LiveEvent, whose constructor takes no type.
            when (event.type) {
                "fm",
                "video" -> return toPlayEvent(event)
                "video_oper",
                "fm_oper",
                "live_oper" -> return toMediaOperationEvent(event)
                "live" -> return toLiveEvent(event)
            }
        }
        return event
    }

    private fun toLiveEvent(event: MediaEvent): LiveEvent {
        return LiveEvent().apply {
            fromMediaEvent(event)
        }
    }

    private fun toPlayEvent(event: MediaEvent): PlayEvent {
        return PlayEvent(event.type).apply {
            fromMediaEvent(event)
        }
    }

    private fun toMediaOperationEvent(event: MediaEvent): MediaOperationEvent {
        return MediaOperationEvent(event.type).apply {
            fromMediaEvent(event)
        }
    }

}
