package com.valvotro.moses2.support.config

import com.valvotro.moses2.MosesCore

/**
 * Base class for config sources, such as [MapConfig].
 */
abstract class ConfigSource : AbstractConfig() {

    /**
     * Indicates whether this config source is currently available.
     * CompositeConfig skips sources that are not enabled.
     */
    abstract val isEnabled: Boolean

    /**
     * MapConfig ignores the core passed here.
     */
    abstract fun attach(mosesContext: MosesCore)
}
