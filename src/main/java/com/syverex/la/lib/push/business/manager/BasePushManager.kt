/*
 * Declares the operations a notifier must supply: a click PendingIntent, builders for message and
 * RemoteViews notifications, the NotificationManager, and notification ids. Ids come either new
 * from generateId or cached per bizTag from getNotificationId, so a notification can be removed
 * later by its tag.
 */
package com.syverex.la.lib.push.business.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.syverex.la.lib.push.message.PushMessage

abstract class BasePushManager {
  /**
   * 构建PendingIntent
   */
  abstract fun createPendingIntent(context: Context?, requestCode: Int, msg: String?): PendingIntent?

  /**
   * 构建NotificationCompat.Builder,RemoteViews形式的通知
   */
  abstract fun buildRemoteBuilder(view: RemoteViews, shouldAlert: Boolean, notificationId: Int): NotificationCompat.Builder?

  /**
   * 构建NotificationCompat.Builder,<T : PushMessage>形式的通知
   */
  abstract fun <T : PushMessage> buildBuilder(message: T?, notificationId: Int): NotificationCompat.Builder?

  /**
   * 获取 NotificationManager
   */
  abstract fun getNotificationManager(): NotificationManager?

  /**
   * 生成通知 ID
   */
  abstract fun generateId(): Int

  /**
   * bizTag获取NotificationId 用于定向删除
   */
  abstract fun getNotificationId(bizTag: String): Int?
}
