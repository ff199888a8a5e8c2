/*
 * Combines several loadable sources into one config, answering each lookup from the first source
 * in list order that is loaded and yields a non-null value. addSourceFirst gives a source top
 * priority and addSource the lowest; initSources loads them in that same order. Each getter passes
 * its own typed getter to lookup, so sources not yet loaded are skipped.
 */
package la.syverex.config

import android.content.Context

class CompositeConfig : Config {

    override var listener: Config.Listener? = null

    private val sources: MutableList<LoadableConfig> = mutableListOf()

    fun addSource(source: LoadableConfig) {
        sources.add(source)
    }

    fun addSourceFirst(source: LoadableConfig) {
        sources.add(0, source)
    }

    fun initSources(context: Context) {
        sources.forEach { source ->
            source.load(context)
        }
    }

    override fun contains(key: String, group: String?): Boolean {
        return get(key, group) != null
    }

    override fun get(key: String, group: String?): Any? {
        return lookup(key, group) { source, k, g -> source.get(k, g) }
    }

    override fun getBoolean(key: String, group: String?): Boolean? {
        return lookup(key, group) { source, k, g -> source.getBoolean(k, g) }
    }

    override fun getString(key: String, group: String?): String? {
        return lookup(key, group) { source, k, g -> source.getString(k, g) }
    }

    override fun getInt(key: String, group: String?): Int? {
        // Because the typed getter runs per source, a value that a source cannot convert falls
        // through: with sources A holding x="abc" and B holding x="5", getInt("x") returns 5.
        return lookup(key, group) { source, k, g -> source.getInt(k, g) }
    }

    override fun getLong(key: String, group: String?): Long? {
        return lookup(key, group) { source, k, g -> source.getLong(k, g) }
    }

    // The first loaded source that yields a non-null value wins.
    private fun <T> lookup(key: String, group: String?, getter: (LoadableConfig, String, String?) -> T?): T? {
        sources.forEach { source ->
            val v = if (source.isLoaded) getter(source, key, group) else null
            if (v != null) {
                return v
            }
        }
        return null
    }
}
