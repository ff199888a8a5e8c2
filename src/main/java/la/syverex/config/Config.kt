/*
 * Declares lookups by key and optional group, with typed getters that return null when a value is
 * absent, plus a slot for a change listener.
 */
package la.syverex.config

interface Config {
    interface Listener {
        fun onChanged(config: Config)
    }

    var listener: Listener?

    fun contains(key: String, group: String? = null): Boolean
    fun get(key: String, group: String? = null): Any?
    fun getBoolean(key: String, group: String? = null): Boolean?
    fun getString(key: String, group: String? = null): String?
    fun getInt(key: String, group: String? = null): Int?
    fun getLong(key: String, group: String? = null): Long?

}
