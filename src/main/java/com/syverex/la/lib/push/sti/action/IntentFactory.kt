/*
 * Builds possibly null Intents from a context and business tag: one ordinary, one for launching.
 */
package com.syverex.la.lib.push.sti.action

import android.content.Context
import android.content.Intent

interface IntentFactory {

    fun createIntent(context:Context?,bizTag:String?):Intent?

    fun createLaunchIntent(context:Context?,bizTag:String?):Intent?
}
