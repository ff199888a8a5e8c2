/*
 * Starts Getui push for the given context by initialising PushManager with GTPushService, then
 * registering GTIntentService to receive its intents.
 */
package com.syverex.la.strategy.push_getui.init

import android.content.Context
import com.igexin.sdk.PushManager
import com.syverex.la.lib.push.sti.init.Initializer
import com.syverex.la.strategy.push_getui.service.GTIntentService
import com.syverex.la.strategy.push_getui.service.GTPushService

class GetuiPushInitializer : Initializer {
    override fun init(context: Context?) {
        // With a null context, the method does nothing: the SDK is neither initialised nor
        // registered.
        context?.let {
            PushManager.getInstance().initialize(it, GTPushService::class.java)
            PushManager.getInstance().registerPushIntentService(it, GTIntentService::class.java)
        }
    }
}
