/*
 * Supplies an IntentFactory that never builds an intent: both methods ignore their context and
 * value and always return null.
 */
package com.syverex.la.lib.push.defaults

import android.content.Context
import android.content.Intent
import com.syverex.la.lib.push.sti.action.IntentFactory

internal class DefaultIntentProvider : IntentFactory {

    override fun createIntent(context: Context?, value: String?): Intent? {
        return null
    }

    override fun createLaunchIntent(context: Context?, value: String?): Intent? {
        return null
    }
}
