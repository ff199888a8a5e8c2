/*
 * Holds the values that remote loaders fetch, and starts a fetch in every loader when the
 * provider's "remoteConfUrl" changes to a non-blank value. Each added loader is linked back to
 * this manager and started, and it fetches at once if a URL is already known. Loaders write their
 * results through putValue, and get reads them back.
 */
package com.valvotro.moses2.support.config.remote

import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.support.config.CompositeConfig
import com.valvotro.moses2.support.config.ConfigSource
import java.util.LinkedHashMap
import java.util.LinkedList

class RemoteConfigManager(configProvider: CompositeConfig) : ConfigSource(), KeyValueStore.Observer {
    private val configProvider = configProvider
    /**
     * Cached so that onChanged can tell a real URL change apart from other provider updates.
     */
    private var remoteUrl = configProvider.findString("remoteConfUrl")
    private val loaders = LinkedList<BaseRemoteLoader<*>>()
    private val values = LinkedHashMap<String, Any>()

    init {
        configProvider.addObserver(this)
    }

    override val isEnabled = true

    override fun attach(mosesContext: MosesCore) {
        // 不用处理
    }

    fun addLoader(loader: BaseRemoteLoader<*>) {
        if (loaders.add(loader)) {
            loader.setConfigManager(this)
            loader.start()
            // stop() posts the first fetch, so nothing is requested while the URL is null or
            // blank.
            if (!remoteUrl.isNullOrBlank()) {
                loader.stop()
            }
        }
    }

    fun removeLoader(loader: BaseRemoteLoader<*>) {
        if (loaders.remove(loader)) {
            // retry() drops the loader's handler, so a request still in flight can no longer
            // deliver its result.
            loader.retry()
        }
    }

    private fun refreshLoaders() {
        if (!remoteUrl.isNullOrBlank()) {
            // A loader whose request is still outstanding ignores this call because of its stopped
            // guard.
            loaders.forEach { it.stop() }
        }
    }

    override fun get(key: String): Any? {
        return values[key]
    }

    fun putValue(key: String, value: Any?) {
        // A null value removes the key, so get then returns null for it.
        if (value != null) {
            values[key] = value
        } else {
            values.remove(key)
        }
    }

    override fun onChanged(config: KeyValueStore) {
        val remoteUrl = configProvider.findString("remoteConfUrl")
        if (this.remoteUrl != remoteUrl) {
            this.remoteUrl = remoteUrl
            refreshLoaders()
        }
    }
}
