/*
 * An action handler that ignores the action value and always calls PushCidBinder.onStart().
 */
package com.syverex.la.lib.push_analyze.listener

import com.syverex.la.lib.push.sti.action.ActionHandler
import com.syverex.la.lib.push_analyze.business.PushCidBinder

class PushAnalyzeCallback : ActionHandler {
    override fun handle(actionValue: String?) {
        PushCidBinder.onStart()
    }
}
