/*
 * Serves config values from a private SharedPreferences file: load() opens the file and marks the
 * source loaded, and get() looks keys up in it, returning null until load() has run.
 */
package la.syverex.config.source

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPrefs 配置源。
 *
 * 带 section 时 Key 格式为 `section.key`。
 */
class SharedPrefsConfig(
    private val fileName: String = DEFAULT_FILE_NAME
) : BaseConfig() {

    private var prefs: SharedPreferences? = null
    private var initialized = false

    override val isLoaded: Boolean
        get() = initialized

    override fun load(context: Context) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        initialized = true
    }

    override fun get(key: String, section: String?): Any? {
        // With section "net" and key "port", the lookup key is "net.port"; a null section uses the
        // key alone.
        val actualKey = if (section != null) "$section.$key" else key
        return prefs?.all?.get(actualKey)
    }

    companion object {
        const val DEFAULT_FILE_NAME = "ConfigCenter"
    }
}
