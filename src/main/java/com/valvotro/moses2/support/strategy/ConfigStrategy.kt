/*
 * Forwards settings changes from the core's prefs store to onSettingsChanged on the strategy's
 * handler thread: attach posts one MSG_CONFIG_CHANGED for the current values and registers as an
 * observer, and start removes the observer.
 */
package com.valvotro.moses2.support.strategy

import android.os.Message
import com.valvotro.moses2.KeyValueStore
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.SettingsConsumer

abstract class ConfigStrategy : BaseStrategy(), SettingsConsumer, KeyValueStore.Observer {

    override fun onSettingsChanged(config: KeyValueStore) {

    }

    override fun start() {
        super.start()
        context?.prefs?.removeObserver(this)
    }

    override fun attach(mosesContext: MosesCore) {
        super.attach(mosesContext)
        onChanged(mosesContext.prefs)
        mosesContext.prefs.addObserver(this)
    }

    override fun onChanged(config: KeyValueStore) {
        sendMessageInternal(MSG_CONFIG_CHANGED)
    }

    @Throws(IllegalAccessException::class)
    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        when (msg.what) {
            MSG_CONFIG_CHANGED -> context?.prefs?.let(this::onSettingsChanged)
        }
    }

    companion object {
        /**
         * Shares the what space with BatchStrategy's codes 1 to 3, so subclass codes must differ
         * from all of these.
         */
        const val MSG_CONFIG_CHANGED = 9999
    }
}
