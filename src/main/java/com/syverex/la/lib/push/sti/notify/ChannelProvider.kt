/*
 * Supplies the channels that ChannelNotifyManager registers on Android O and later, but only when
 * the list is non-empty.
 */
package com.syverex.la.lib.push.sti.notify

import android.app.NotificationChannel

/**
 * desc    : 通知渠道提供者
 */
interface ChannelProvider {


    fun getChannels(): List<NotificationChannel?>
}
