/*
 * Base class for the notifiers. It holds the context from PushSdk, the click PendingIntent
 * targeting NotifyBroadcastReceiver, random notification ids, a per-bizTag id cache and the cancel
 * operations. Its build, sendWithId and show methods throw, so a subclass such as
 * ConfiguredPushManager must override them; send forwards to sendWithId with a new random id. The
 * bizTag map is filled by getNotificationId and read by hasNotificationId and dismiss. Entries are
 * never removed.
 */
package com.syverex.la.lib.push.business.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.syverex.la.lib.push.business.broadcast.NotifyBroadcastReceiver
import com.syverex.la.lib.push.constants.PushKeys
import com.syverex.la.lib.push.message.PushMessage
import com.syverex.la.lib.push.sti.Notifier
import com.syverex.la.lib.push.init.PushSdk
import java.util.Random

/**
 * PushManager类的基类，这个类抽象所有操作
 * 抽象类的定义，对实现类必须有影响
 */
open class DefaultPushManager : BasePushManager(), Notifier {
  /**
   * -------------------------------------------------------------------------------------
   * 上下文对象
   * -------------------------------------------------------------------------------------
   */
  protected val mContext: Context? by lazy { PushSdk.instance.context }

  /**
   * -------------------------------------------------------------------------------------
   * 生成通知的 ID 对象
   * -------------------------------------------------------------------------------------
   */
  private val mRandom: Random by lazy {
    // Seeded with the current time, so ids differ between runs. nextInt can return any Int,
    // including negative values and zero.
    Random(System.currentTimeMillis())
  }

  /**
   * -------------------------------------------------------------------------------------
   * 缓存 bizTag 对应的通知ID
   * -------------------------------------------------------------------------------------
   */
  private val notificationIds: MutableMap<String, Int> = mutableMapOf()


  /**
   * -------------------------------------------------------------------------------------
   * 构建PendingIntent,点击后发送广播给 NotifyBroadcastReceiver,并携带消息
   * -------------------------------------------------------------------------------------
   */
  override fun createPendingIntent(context: Context?, requestCode: Int, msg: String?): PendingIntent? {
    var pendingIntent: PendingIntent? = null
    context?.let { aContext ->
      val intent = Intent(aContext.applicationContext, NotifyBroadcastReceiver::class.java)
      // A null msg adds no extra, which the receiver then reads as an empty string.
      msg?.apply {
        intent.putExtra(PushKeys.MessageKeys.PUSH_MSG_TAG, this)
      }
      // This is reached only with a non-null context, so the method returns null exactly when
      // context is null. The flags come from PushSdk rather than being fixed here.
      pendingIntent = PendingIntent.getBroadcast(aContext, requestCode, intent, PushSdk.instance.pendingIntentFlags)
    }
    return pendingIntent
  }

  /**
   * -------------------------------------------------------------------------------------
   * 构建NotificationCompat.Builder,由子类实现
   * -------------------------------------------------------------------------------------
   */
  override fun <T : PushMessage> buildBuilder(message: T?, notificationId: Int): NotificationCompat.Builder? {
    // Subclasses must override this; ConfiguredPushManager does.
    throw IllegalArgumentException("请实现对应的 NotificationCompat.Builder")

  }

  /**
   * -------------------------------------------------------------------------------------
   * 构建NotificationCompat.Builder,RemoteViews形式的通知
   * -------------------------------------------------------------------------------------
   */
  override fun buildRemoteBuilder(view: RemoteViews, shouldAlert: Boolean, notificationId: Int): NotificationCompat.Builder? {
    throw IllegalArgumentException("请实现对应的 NotificationCompat.Builder")
  }

  /**
   * -------------------------------------------------------------------------------------
   * 获取 NotificationManager
   * -------------------------------------------------------------------------------------
   */
  override fun getNotificationManager(): NotificationManager? {
    var notifyManager: NotificationManager? = null
    mContext?.let { context ->
      notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    // This is null when mContext is null, so callers using ?. then post or cancel nothing.
    return notifyManager
  }

  /**
   * -------------------------------------------------------------------------------------
   * 生成随机通知ID
   * -------------------------------------------------------------------------------------
   */
  override fun generateId(): Int {
    return mRandom.nextInt()
  }

  /**
   * -------------------------------------------------------------------------------------
   * bizTag获取NotificationId 用于定向删除
   * -------------------------------------------------------------------------------------
   */
  override fun getNotificationId(bizTag: String): Int {
    // The first call for a bizTag creates and stores a random id, and later calls return the same
    // one. For example, dismiss("a") after showWithTag(view, "a") cancels that shown notification.
    var integer: Int? = notificationIds[bizTag]
    if (integer == null){
      integer = generateId()
      notificationIds[bizTag] = integer
    }
    return integer
  }

  /**
   * -------------------------------------------------------------------------------------
   * 根据bizTag判断是否存在RemoteViews消息通知
   * -------------------------------------------------------------------------------------
   */
  protected fun hasNotificationId(bizTag: String): Boolean{
    // Unlike getNotificationId, this only reads the map and never adds a tag.
    return notificationIds.contains(bizTag)
  }

  override fun <T : PushMessage> send(message: T?) {
    sendWithId(message, generateId())
  }

  override fun <T : PushMessage> sendWithId(message: T?,  notificationId: Int) {
    // Only subclasses post notifications; this base throws on every send and show path except
    // send, which reaches this through sendWithId.
    throw IllegalArgumentException("请检查,调用Notification调用类,不可直接调用BasePushManager 进行显示提示")
  }

  override fun show(view: RemoteViews) {
    throw IllegalArgumentException("请检查,调用Notification调用类,不可直接调用BasePushManager 进行显示提示")
  }

  override fun showWithTag(view: RemoteViews, bizTag: String) {
    throw IllegalArgumentException("请检查,调用Notification调用类,不可直接调用BasePushManager 进行显示提示")
  }

  override fun cancelAll() {
    mContext?.let {
      getNotificationManager()?.cancelAll()
    }
  }

  override fun cancel(integer: Int?) {
    mContext?.let {
      // Nothing happens when either the context or the id is null.
      integer?.let {
        getNotificationManager()?.cancel(it)
      }
    }
  }

  override fun cancelByTag(tag: String?, integer: Int?) {
    // The tag is ignored and only the id is cancelled.
    this.cancel(integer);
  }

  override fun dismiss(bizTag: String) {
    // The check keeps getNotificationId from creating an id for an unknown tag. The entry stays
    // after cancelling, so a later showWithTag with this tag reuses the id and does not alert.
    if (hasNotificationId(bizTag)){
      cancel(getNotificationId(bizTag))
    }
  }

}
