/*
 * Provides a base for key-value stores in which subclasses supply only the raw get, and every
 * typed lookup is derived from it. The find methods convert the raw value or return null when its
 * type does not fit. The matching get methods then fall back to the given default. Observers are
 * kept in a list and each receives this store when notifyListeners runs.
 */
package com.valvotro.moses2.support.config

import com.valvotro.moses2.KeyValueStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base implementation of [KeyValueStore] that keeps change observers
 * and derives typed lookups from [get].
 */
abstract class AbstractConfig : KeyValueStore {
    /**
     * A copy-on-write list lets an observer add or remove observers during notifyListeners without
     * breaking the iteration.
     */
    private val listeners = CopyOnWriteArrayList<KeyValueStore.Observer>()

    abstract fun get(key: String): Any?

    override fun addObserver(listener: KeyValueStore.Observer) {
        listeners.add(listener)
    }

    override fun removeObserver(listener: KeyValueStore.Observer) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        listeners.forEach { it.onChanged(this) }
    }

    override fun contains(key: String): Boolean {
        // A key is present only when get returns non-null.
        return get(key) != null
    }

    /**
     * Because of erasure the cast is unchecked here, so a wrong T fails later at the caller's use
     * of the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> findValue(key: String): T? = get(key) as T?

    override fun <T : Any> getObject(key: String, defaultValue: T): T {
        return findValue(key) ?: defaultValue
    }

    override fun findBoolean(key: String): Boolean? {
        // A string never yields null here: "true" in any case gives true, and any other text, such
        // as "yes", gives false.
        return when (val value = get(key)) {
            is Boolean -> value
            is String -> value.toBoolean()
            else -> null
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return findBoolean(key) ?: defaultValue
    }

    override fun findString(key: String): String? {
        return when (val value = get(key)) {
            is String -> value
            // Other types are rendered with toString, so an Int 5 gives "5".
            null -> null
            else -> value.toString()
        }
    }

    override fun getString(key: String, defaultValue: String): String {
        return findString(key) ?: defaultValue
    }

    override fun findInt(key: String): Int? {
        // Only an Int or a numeric string succeeds: "12" gives 12, while a Long value or "abc"
        // gives null.
        return when (val value = get(key)) {
            is Int -> value
            is String -> value.toIntOrNull()
            else -> null
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return findInt(key) ?: defaultValue
    }

    override fun findLong(key: String): Long? {
        // An Int value gives null here, because it is not a Long.
        return when (val value = get(key)) {
            is Long -> value
            is String -> value.toLongOrNull()
            else -> null
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return findLong(key) ?: defaultValue
    }
}
