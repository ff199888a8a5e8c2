/*
 * Handles clicks on push notifications. DefaultPushManager builds each click PendingIntent to
 * broadcast to this receiver. onReceive reads the message extra, and findIntent asks the scheme
 * handlers registered on PushSdk for an Intent, chosen by app state. Any Intent returned is
 * started as an activity.
 */
package com.syverex.la.lib.push.business.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syverex.la.kernal.util.app.AppStateUtils
import com.syverex.la.lib.push.constants.PushKeys
import com.syverex.la.lib.push.init.PushSdk

/**
 * Notification 点击广播
 */
class NotifyBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { generalIntent ->
           val msg = if (generalIntent.hasExtra(PushKeys.MessageKeys.PUSH_MSG_TAG))
               generalIntent.getStringExtra(PushKeys.MessageKeys.PUSH_MSG_TAG)
            else
               ""
            findIntent(context, msg)?.let { context?.startActivity(it) }

        }
    }

    /**
     * 遍历所有处理器生成Intent,应用不在前台且不活跃时使用 createIntent,否则使用 createLaunchIntent
     */
    private fun findIntent(context: Context?, msg: String?): Intent?{
        var intent: Intent? = null;
        // If schemeHandlers is null or empty, this returns null and nothing is started; with
        // several handlers each one runs and only the last result is kept.
        PushSdk.instance.schemeHandlers?.forEach {
            val appOnBackground = context != null && !AppStateUtils.isAppOnForeground(context)
            val appNotActive = context != null && !AppStateUtils.isAppActive(context)
            intent = if (appOnBackground && appNotActive){
                it.createIntent(context, msg);
            } else {
                it.createLaunchIntent(context, msg)
            }
        }
        return intent
    }
}
