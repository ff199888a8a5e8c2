/*
 * Keeps entries in an in-memory map, is always enabled, and does nothing on attach.
 */
package com.valvotro.moses2.support.config

import com.valvotro.moses2.MosesCore

/**
 * Config source read fields from an in-memory map.
 */
class MapConfig : ConfigSource() {

    private val values = mutableMapOf<String, Any>()

    override val isEnabled: Boolean
        get() = true

    override fun attach(mosesContext: MosesCore) {
        // NO-OP
    }

    override fun get(key: String): Any? = values[key]

    /**
     * A null value removes the key. Observers hear only of real changes, so setting an equal value
     * twice notifies once.
     */
    operator fun set(key: String, value: Any?) {
        if (value != null) {
            if (values[key] != value) {
                values[key] = value
                notifyListeners()
            }
        } else if (values.containsKey(key)) {
            values.remove(key)
            notifyListeners()
        }
    }
}
