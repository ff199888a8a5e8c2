/*
 * Reads the Getui SDK client id through PushManager, using PushSdk's stored context.
 */
package com.syverex.la.strategy.push_getui.clientid

import com.igexin.sdk.PushManager
import com.syverex.la.lib.push.sti.text.TextProvider
import com.syverex.la.lib.push.init.PushSdk

class GetuiClientIdProvider : TextProvider {
    override val text: String? get() {
        // Starts as "" so that a null PushSdk context returns an empty string rather than null.
        var clientId = ""
        PushSdk.instance.context?.apply {
            val gtPush = PushManager.getInstance()
            clientId = gtPush.getClientid(this)
        }
        return clientId
    }
}
