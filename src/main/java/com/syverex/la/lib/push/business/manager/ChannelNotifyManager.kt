/*
 * Adds Android notification channel support on top of ColorPushManager. On Android O and later, a
 * ChannelPushMessage gets its own channel ID, or "0" if it has none. Each time the notification
 * manager is fetched there, the channels from PushSdk's ChannelProvider are registered first.
 * Tag-based cancel uses both tag and id when it can, otherwise it cancels by id alone.
 */
package com.syverex.la.lib.push.business.manager

import android.app.NotificationManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.syverex.la.lib.push.message.ChannelPushMessage
import com.syverex.la.lib.push.message.PushMessage
import com.syverex.la.lib.push.sti.notify.ChannelProvider
import com.syverex.la.lib.push.init.PushSdk

/**
 * 描述：引入通知渠道，默认渠道ID为“0”
 */
open class ChannelNotifyManager : ColorPushManager() {

    /**
     * Resolved once, on first access. If PushSdk has no provider at that moment, this stays null
     * for the lifetime of the instance.
     */
    val mChannels: ChannelProvider? by lazy {
        PushSdk.instance.channels
    }

    override fun <T : PushMessage> buildBuilder(message: T?, id: Int): NotificationCompat.Builder? {
        return super.buildBuilder(message, id)?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && message is ChannelPushMessage) {
                // setChannelId returns the builder, so channelId is null only when the message has
                // no ID, and that case falls back to channel "0".
                val channelId = if (message.channelId != null) setChannelId(message.channelId!!) else null
                if (channelId == null) {
                    setChannelId("0")
                }
                setNumber(3)
            }
        }
    }

    /**
     * 与当前处理类绑定的系统服务，用于显示消息
     * @return notificationManager
     */
    override fun getNotificationManager(): NotificationManager? {
        val manager = super.getNotificationManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mChannels != null) {
            val channel = mChannels?.getChannels()
            if (!channel.isNullOrEmpty()) {
                manager?.createNotificationChannels(channel)
            }
        }
        return manager
    }

    override fun cancelByTag(tag: String?, id: Int?) {
        if (mContext == null) {
            return
        }
        if (tag != null && id != null) {
            val manager = getNotificationManager()
            if (manager != null) {
                manager.cancel(tag, id)
                return
            }
        }
        // 无tag、id或无法获取NotificationManager时按id取消
        cancel(id)
    }
}
