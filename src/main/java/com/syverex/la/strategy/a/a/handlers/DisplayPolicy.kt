/*
 * Always resolves to true, whatever the two flags and extra are.
 */
package com.syverex.la.strategy.a.a.handlers

import com.syverex.la.lib.push.sti.json.BooleanResolver

class DisplayPolicy: BooleanResolver {
    override fun resolve(k: Boolean, b: Boolean, extra: String?): Boolean? {
        return true
    }
}
