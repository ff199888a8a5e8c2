/*
 * Works out an event's category from the Category annotation on its runtime class and caches it
 * per class in one map shared by all events.
 */
package com.valvotro.moses2.event

import java.io.Serializable
import kotlin.reflect.KClass

/**
 * 事件基类
 *
 *
 */
abstract class Event : Serializable {

    companion object {
        private val categoryMap = HashMap<KClass<out Event>, String?>()
        fun getCategoryMap(): Map<KClass<out Event>, String?> = categoryMap
    }


    /**
     * Obtains event category from the [Category] annotation, cached per event class.
     */
    fun getCategory(): String? {
        // containsKey is used rather than get so that a class with no Category annotation caches
        // null and is not scanned again on later calls.
        var contained = categoryMap.containsKey(this::class)
        if (!contained) {
            val annotations = this::class.java.annotations

            val annotation = annotations.firstOrNull {
                it is Category
            } as Category?

            categoryMap[this::class] = annotation?.value

            return annotation?.value
        }

        return categoryMap[this::class]
    }
}
