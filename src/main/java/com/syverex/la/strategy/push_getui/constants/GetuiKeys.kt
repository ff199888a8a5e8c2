/*
 * Holds the type identifier string for the Getui push strategy.
 */
package com.syverex.la.strategy.push_getui.constants

interface GetuiKeys {
    interface GetuiKeysHolder {
        companion object {
            const val TYPE = "push_getui"
        }
    }
}
