/*
 * Implements BooleanResolver by returning false for every combination of flags and text, null
 * included.
 */
package com.syverex.la.lib.push.defaults

import com.syverex.la.lib.push.sti.json.BooleanResolver

class DefaultPushFilter : BooleanResolver {

    override fun resolve(flag: Boolean, otherFlag: Boolean, text: String?): Boolean {
        return false
    }
}
