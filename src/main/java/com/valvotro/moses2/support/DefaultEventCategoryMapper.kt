package com.valvotro.moses2.support

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventCategoryMapper
import com.valvotro.moses2.support.event.BaseEvent
import com.valvotro.moses2.support.event.Sn
import com.valvotro.moses2.support.event.app.AppEvent
import com.valvotro.moses2.support.event.media.MediaEvent

class DefaultEventCategoryMapper : EventCategoryMapper {

    private val snByEventType = HashMap<Class<out Event>, String>()

    override fun categoryOf(event: Event): String? {
        return event.getCategory()
    }

    override fun snOf(event: Event): String? {
        // An sn found on the event or its class comes first; sn values registered by type are only
        // the fallback.
        return resolveSn(event) ?: resolveSnByType(event)
    }

    /**
     * Resolves sn for given event.
     * @param event Event to be resolved
     * @return Resolved sn, or null if for the given event, no sn available.
     */
    private fun resolveSn(event: Event): String? {
        val annotation = event::class.java.annotations.firstOrNull { it is Sn }
        val tag = annotation as Sn?

        val sn = (event as? BaseEvent)?.obtainSn()
        if (sn != null) {
            return sn
        }

        return tag?.value
    }

    /**
     * Resolves sn for given event by considering class hierarchy.
     */
    private fun resolveSnByType(event: Event): String? {
        // The most specific matching registered type wins; among unrelated matching types, HashMap
        // order is undefined, so any one of their sn values may be returned.
        var bestType: Class<out Event>? = null
        var bestSn: String? = null
        for ((eventType, sn) in snByEventType) {
            if (eventType.isAssignableFrom(event::class.java) &&
                (bestType == null || bestType.isAssignableFrom(eventType))) {
                bestType = eventType
                bestSn = sn
            }
        }

        return bestSn
    }

    override fun eventTypesOf(category: String): Set<Class<out Event>> {
        val eventTypes = HashSet<Class<out Event>>()
        // Only "app" and "media" are known; any other category gives an empty set.
        when(category) {
            "app" -> eventTypes.add(AppEvent::class.java)
            "media" -> eventTypes.add(MediaEvent::class.java)
        }
        return eventTypes
    }

    override fun registerSn(eventType: Class<out Event>, sn: String) {
        val old = snByEventType[eventType]
        // Each exact type can be registered once; a subtype can still get its own entry.
        if (old != null) {
            throw IllegalArgumentException("Sn exists for event type $eventType, old: $old, new: $sn")
        }
        snByEventType[eventType] = sn
    }

    override fun registerCategory(eventType: Class<out Event>, category: String) {
    }
}
