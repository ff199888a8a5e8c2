/*
 * Loads a properties file from the app's assets and answers lookups from it, using "group.key" as
 * the property name when a group is given.
 */
package la.syverex.config.source

import android.content.Context
import java.util.Properties

class AssetConfig(private val fileName: String = DEFAULT_FILE_NAME) : BaseConfig() {

    companion object {
        const val DEFAULT_FILE_NAME = "conf.properties"

        private fun readProperties(context: Context, fileName: String): Properties? {
            return try {
                context.assets.open(fileName).use { stream ->
                    Properties().apply { load(stream) }
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    private var properties: Properties? = null

    private var loaded = false
    override val isLoaded: Boolean get() = loaded

    override fun load(context: Context) {
        // A missing or unreadable file leaves properties null, yet the source is still marked
        // loaded and listeners are notified, so every lookup returns null.
        properties = readProperties(context, fileName)
        loaded = true
        notifyListeners()
    }


    override fun get(key: String, group: String?): Any? {
        val k = if (group != null) "$group.$key" else key
        return properties?.get(k) as? String
    }

}
