/*
 * Holds values set in code in a map; it always reports itself loaded and its load does nothing, so
 * a composite consults it at once.
 */
package la.syverex.config.source

import android.content.Context

class MemoryConfig : BaseConfig() {

    override val isLoaded: Boolean get() = true

    private val entries = mutableMapOf<String, Any>()

    override fun load(context: Context) {
    }

    override fun get(key: String, group: String?): Any? {
        return entries[qualifyKey(key, group)]
    }

    /**
     * Stores under the raw key, so put("a.b", v) and put("b", "a", v) fill the same slot; a null
     * value removes the entry.
     */
    fun put(key: String, value: Any?) {
        if (value != null) {
            entries[key] = value
        } else {
            entries.remove(key)
        }
    }

    fun put(key: String, group: String, value: Any?) {
        if (value != null) {
            entries[qualifyKey(key, group)] = value
        } else {
            entries.remove(qualifyKey(key, group))
        }
    }

    private fun qualifyKey(key: String, group: String?): String {
        return if (group != null) "$group.$key" else key
    }
}
