/*
 * Provides the shared listener slot and derives contains and every typed getter from the single
 * abstract get, converting string values where needed.
 */
package la.syverex.config.source

import la.syverex.config.Config
import la.syverex.config.LoadableConfig

abstract class BaseConfig : LoadableConfig {
    override var listener: Config.Listener? = null

    fun notifyListeners() {
        listener?.onChanged(this)
    }

    override fun contains(key: String, group: String?): Boolean {
        return get(key, group) != null
    }


    override fun getBoolean(key: String, group: String?): Boolean? {
        // Any string yields a non-null result: only "true" in any letter case gives true, so "yes"
        // gives false rather than null.
        return when (val v = get(key, group)) {
            is Boolean -> v
            is String -> v.toBoolean()
            else -> null
        }
    }

    override fun getString(key: String, group: String?): String? {
        return when (val v = get(key, group)) {
            is String -> v
            null -> null
            else -> v.toString()
        }
    }

    override fun getInt(key: String, group: String?): Int? {
        // Strings are parsed or give null, and other types such as a Long give null: "12" gives
        // 12, and "1.5" gives null.
        return when (val v = get(key, group)) {
            is Int -> v
            is String -> v.toIntOrNull()
            else -> null
        }
    }

    override fun getLong(key: String, group: String?): Long? {
        return when (val v = get(key, group)) {
            is Long -> v
            is String -> v.toLongOrNull()
            else -> null
        }
    }
}
