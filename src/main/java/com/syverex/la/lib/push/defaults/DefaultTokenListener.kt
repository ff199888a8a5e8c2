/*
 * Implements ActionHandler with a handle that ignores its string, null included.
 */
package com.syverex.la.lib.push.defaults

import com.syverex.la.lib.push.sti.action.ActionHandler

class DefaultTokenListener : ActionHandler {

    override fun handle(s: String?) {
    }
}
