/*
 * Handles Getui push callbacks: a pass-through message's bytes become a string, which is checked
 * and parsed into a RichPushMessage through PushSdk, then either passed through under conditions
 * or handed to the manager to show a notification. A new client id is given to each business
 * handler. The service pid, command result and online state callbacks do nothing. Every
 * collaborator comes from a nullable PushSdk field, so a missing one silently drops the message.
 */
package com.syverex.la.strategy.push_getui.service

import android.content.Context
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.syverex.la.kernal.util.app.AppStateUtils
import com.syverex.la.lib.push.init.PushSdk
import com.syverex.la.lib.push.message.RichPushMessage
import com.syverex.la.lib.push.uri.UriHelper
import org.json.JSONException

class GTIntentService : com.igexin.sdk.GTIntentService() {

    @Throws(JSONException::class)
    override fun onReceiveMessageData(cx: Context?, msg: GTTransmitMessage?) {
        val payload = msg?.payload ?: byteArrayOf()
        // A null message or payload turns into an empty string here; the bytes are decoded with
        // the platform default charset.
        val content = String(payload)
        // A null format checker ends processing, and a false check result ends it on the next
        // line.
        val isValid = PushSdk.formatChecker?.parseBoolean(content) ?: return
        if (!isValid) return
        val parser = PushSdk.parser ?: return
        // Parse results that are not RichPushMessage are dropped.
        val richPushMessage = parser.parse(content) as? RichPushMessage ?: return
        val subText = richPushMessage.subText ?: ""
        // Only the exact value "0" takes the pass-through branch; any other value, including a
        // null subText, leads to a notification.
        when (subText) {
            "0" -> {//直接透传
                deliverToClient(cx, richPushMessage)
            }
            else -> { //发通知
                PushSdk.manager?.send(richPushMessage)
            }
        }
    }

    /**
     * Sends only when isPassThrough is true and checker.resolve(inBackground, active, host)
     * returns true. A null context makes both flags false, so an app in the foreground and active
     * gives resolve(false, true, host).
     */
    private fun deliverToClient(context: Context?, richPushMessage: RichPushMessage?) {
        //用户切换到后台并且app没有存活
        if (PushSdk.isPassThrough != true) return
        //判断push内容包含的跳转
        val checker = PushSdk.checker
        val host = UriHelper.getHost(richPushMessage?.content ?: "")
        if (checker != null && checker.resolve(context?.run { !AppStateUtils.isAppOnForeground(this) } ?: false,
                        context?.run { AppStateUtils.isAppActive(this) } ?: false, host) == true
                && richPushMessage != null) {//直接透传
            val manager = PushSdk.manager
            manager?.send(richPushMessage)
        }
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
    }

    override fun onReceiveClientId(cx: Context?, cid: String?) {
        val handlers = PushSdk.businessHandlers
        // map is used only for its side effect and its results are discarded; a null handler list
        // skips delivery.
        handlers?.map {
            it.handle(cid)
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }
}
