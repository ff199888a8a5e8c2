/*
 * Lets a component react to global settings, receiving the whole KeyValueStore.
 */
package com.valvotro.moses2

interface SettingsConsumer {

    /**
     * 当全局配置发生改变时调用
     */
    fun onSettingsChanged(settings: KeyValueStore)
}
