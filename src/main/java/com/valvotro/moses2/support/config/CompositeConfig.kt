package com.valvotro.moses2.support.config

import com.valvotro.moses2.KeyValueStore

/**
 * A [KeyValueStore] that merges multiple [ConfigSource] into a
 * single, conceptual config record.
 * Search order between sources is determined by the order they
 * are added to this Composite instance.
 */
class CompositeConfig : AbstractConfig(), KeyValueStore.Observer {

    private val sources = arrayListOf<ConfigSource>()

    fun addSource(source: ConfigSource) {
        // ArrayList.add always returns true, so a source added twice is also observed twice.
        if (sources.add(source)) {
            source.addObserver(this)
        }

        // The newly added config can contain different
        // data than old ones. So we need to notify our users
        notifyListeners()
    }

    override fun get(key: String): Any? =
            lookup(key) { source, it -> source.get(it) }

    /**
     * Each source converts with its own getter; a value that fails conversion there, such as "abc"
     * for getInt, falls through to later sources.
     */
    override fun findString(key: String): String? =
            lookup(key) { source, it -> source.findString(it) }

    override fun findInt(key: String): Int? =
            lookup(key) { source, it -> source.findInt(it) }

    override fun findLong(key: String): Long? =
            lookup(key) { source, it -> source.findLong(it) }

    override fun findBoolean(key: String): Boolean? =
            lookup(key) { source, it -> source.findBoolean(it) }

    override fun onChanged(config: KeyValueStore) {
        // We just forward any change notification from our
        // composed configs
        notifyListeners()
    }

    private fun <T> lookup(key: String,
                           read: (ConfigSource, String) -> T?): T? {
        for (source in sources) {
            // Do not check disabled sources
            val value = if (source.isEnabled) read(source, key) else null
            // Null covers both absent and disabled; the first non-null in insertion order wins.
            if (value != null) {
                return value
            }
        }
        return null
    }
}
