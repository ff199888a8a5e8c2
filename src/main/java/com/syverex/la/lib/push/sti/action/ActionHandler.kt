/*
 * Handles an action passed as a possibly null string.
 */
package com.syverex.la.lib.push.sti.action

interface ActionHandler {

    /**
     * 处理应用
     */
    fun handle(action:String?)
}
