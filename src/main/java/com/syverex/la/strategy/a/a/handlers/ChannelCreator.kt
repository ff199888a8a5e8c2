/*
 * Supplies the notification channels to register: a list with one channel from API 26 on, and an
 * empty list on older devices.
 */
package com.syverex.la.strategy.a.a.handlers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import com.syverex.la.lib.push.sti.notify.ChannelProvider

class ChannelCreator: ChannelProvider{
    override fun getChannels(): List<NotificationChannel> {
        val channels = mutableListOf<NotificationChannel>()
        // NotificationChannel exists only from Android O, so below that no channel is built. From
        // O on there is one channel, id "0", at high importance, with red lights and badges shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channels += NotificationChannel("0", "示例应用", NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.RED
                setShowBadge(true)
            }
        }
        return channels
    }
}
