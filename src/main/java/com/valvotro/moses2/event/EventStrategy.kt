/*
 * Base for the route events take while the collector is disabled; onEnabledChanged fires only on a
 * real change of the flag.
 */
package com.valvotro.moses2.event

abstract class EventStrategy {
    private var enabled: Boolean = false

    var collector: EventHandler? = null

    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        if (enabled != value) {
            enabled = value
            onEnabledChanged(enabled)
        }
    }

    abstract fun onEnabledChanged(value: Boolean)

    abstract fun stop()

    abstract fun send(event: Event)
}
