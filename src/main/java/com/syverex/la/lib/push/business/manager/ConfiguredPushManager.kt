/*
 * Builds and posts notifications from PushSdk settings: message notifications through buildBuilder
 * and RemoteViews through buildRemoteBuilder. Both start from createBaseBuilder, which applies
 * icons, alert defaults, auto-cancel and a timestamp. send and sendWithId post a message under a
 * random or given id; show and showWithTag post a view under an id cached per bizTag. Each click
 * PendingIntent comes from createPendingIntent, with the notification id as request code. Without
 * a context every builder is null and the posting methods throw.
 */
package com.syverex.la.lib.push.business.manager

import android.app.Notification
import android.graphics.BitmapFactory
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.syverex.la.lib.push.R
import com.syverex.la.lib.push.message.PushMessage
import com.syverex.la.lib.push.message.RichPushMessage
import com.syverex.la.lib.push.init.PushSdk

/**
 *
 * title:根据配置的图标、声音、震动构建通知
 */
open class ConfiguredPushManager : DefaultPushManager() {

  /**
   * -------------------------------------------------------------------------------------
   * 通知样式配置,延迟读取
   * -------------------------------------------------------------------------------------
   */

  // 小图标
  private val mSmallIcon: Int? by lazy { PushSdk.instance.style?.priority}
  // 大图标
  private val mLargeIcon: Int? by lazy {  PushSdk.instance.style?.lightColor }
  // 声音
  private val mSoundEnabled: Boolean by lazy { PushSdk.instance.option?.isEnabled ?: false }
  // 震动
  private val mVibrateEnabled: Boolean by lazy { PushSdk.instance.option?.isVisible ?: false }

  /**
   * -------------------------------------------------------------------------------------
   * 构建NotificationCompat.Builder,设置标题、内容与点击事件
   * -------------------------------------------------------------------------------------
   */
  override fun <T : PushMessage> buildBuilder(message: T?, notificationId: Int): NotificationCompat.Builder? {
    var builder: NotificationCompat.Builder? = null
    message?.apply {
      builder = createBaseBuilder(true)
      builder?.apply {
        // This stays null for messages that are not RichPushMessage, so their click intent carries
        // no extra, and no title or text is set for them here.
        var tag: String? = null
        if (message is RichPushMessage) {
          var body = message.body
           // A null body or title falls back to the push_msg_content or push_msg_title string
           // resource, and a null tag becomes an empty string.
           if (body == null){
            body = mContext?.getString(R.string.push_msg_content)
          }
          tag = message.tag
          if (tag == null){
            tag = ""
          }

          var title: CharSequence? = message.title
          if (title == null){
            title = mContext?.getString(R.string.push_msg_title)
          }

          setContentTitle(title)
          setContentText(body)
          setTicker(body)
        }
        mContext?.let {
          // The notification id doubles as the request code, so each notification gets its own
          // PendingIntent carrying its own tag extra.
          val contentIntent = createPendingIntent(it.applicationContext, notificationId, tag)
          contentIntent?.apply { setContentIntent(this) }
        }
      }
    }

    return builder
  }

  /**
   * -------------------------------------------------------------------------------------
   * 构建NotificationCompat.Builder,RemoteViews形式的通知
   * -------------------------------------------------------------------------------------
   */
  override fun buildRemoteBuilder(view: RemoteViews, shouldAlert: Boolean, notificationId: Int): NotificationCompat.Builder? {
    val builder = createBaseBuilder(shouldAlert)
    builder?.setContent(view)

    mContext?.let {
      // RemoteViews notifications always carry an empty tag. The builder!! holds because
      // createBaseBuilder returns non-null whenever mContext is set.
      val contentIntent = createPendingIntent(it.applicationContext, notificationId, "")
      contentIntent?.apply { builder!!.setContentIntent(this) }
    }

    return builder
  }

  /*****************************************************************************************************
   * ---------------------------------------------------------------------------------------------------
   *****************************************************************************************************
   *                              对外公共方法                                     *
   *****************************************************************************************************
   * ---------------------------------------------------------------------------------------------------
   */
  override fun <T : PushMessage> send(message: T?) {
    sendWithId(message, generateId())
  }

  override fun <T : PushMessage> sendWithId(message: T?, notificationId: Int) {
    message?.let {
      val builder = buildBuilder(message, notificationId)
      builder?.let { getNotificationManager()?.notify(notificationId, it.build()) }
      // The message is non-null here, so a null builder only means mContext was null; notify was
      // already skipped by the let above.
      if (builder == null){
        throw IllegalArgumentException("请检查,上下文对象是否初始化~~")
      }
      return
    }
    // This is reached only for a null message, because the let block returns.
    throw IllegalArgumentException("请检查,参数不能为null~~")
  }

  override fun show(view: RemoteViews) {
    // Every untagged view shares the empty tag, and so shares one notification id, so each call
    // replaces the previous one.
    showWithTag(view, "")
  }

  override fun showWithTag(view: RemoteViews, bizTag: String) {
    // This must run before getNotificationId, which stores the tag. The first show for a bizTag
    // alerts; later ones reuse the id, replace the shown notification, and set no sound, vibration
    // or light defaults.
    val shouldAlert = !hasNotificationId(bizTag)
    val notificationId = getNotificationId(bizTag)

    val builder = buildRemoteBuilder(view, shouldAlert, notificationId)
    builder?.let { getNotificationManager()?.notify(notificationId, it.build()) }

    if (builder == null) {
      throw IllegalArgumentException("请检查,上下文对象是否初始化~~")
    }
  }


  /*****************************************************************************************************
   * ---------------------------------------------------------------------------------------------------
   *****************************************************************************************************
   *                              内部方法                                        *
   *****************************************************************************************************
   * ---------------------------------------------------------------------------------------------------
   */
  private fun createBaseBuilder(shouldAlert: Boolean): NotificationCompat.Builder? {
    var builder: NotificationCompat.Builder? = null
    mContext?.let { context ->
      builder = NotificationCompat.Builder(context.applicationContext)
      mLargeIcon?.apply {  builder?.setLargeIcon(BitmapFactory.decodeResource(context.resources, this)) }
      mSmallIcon?.apply { builder?.setSmallIcon(this) }
      if (shouldAlert){
        // DEFAULT_LIGHTS is always on. With sound and vibration both enabled the flags are 4 | 1 |
        // 2 = 7; with sound only they are 5.
        var defaults = Notification.DEFAULT_LIGHTS

        defaults = if (mSoundEnabled) (defaults or Notification.DEFAULT_SOUND) else defaults
        defaults = if (mVibrateEnabled) (defaults or Notification.DEFAULT_VIBRATE) else defaults
        builder?.setDefaults(defaults)
      }
      // Auto-cancel removes the notification once the user clicks it.
      builder?.setAutoCancel(true)
      builder?.setWhen(System.currentTimeMillis())
    }

    return builder
  }
}
