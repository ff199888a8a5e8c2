/*
 * Extends the configured notification builder for message notifications. On API 21 and above, each
 * one also gets a color and a replacement small icon, both read lazily from PushSdk's style. It
 * calls ConfiguredPushManager.buildBuilder first and only adjusts the builder that returns.
 * RemoteViews notifications from buildRemoteBuilder are left unchanged.
 */
package com.syverex.la.lib.push.business.manager

import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.syverex.la.lib.push.message.PushMessage
import com.syverex.la.lib.push.init.PushSdk

/**
 *
 * title:在 Build.VERSION_CODES.LOLLIPOP 及以上设置通知颜色和小图标
 */
open class ColorPushManager : ConfiguredPushManager(){

    /*****************************************************************************************************
     * ---------------------------------------------------------------------------------------------------
     *****************************************************************************************************
     *                              对外公共方法                                     *
     *****************************************************************************************************
     * ---------------------------------------------------------------------------------------------------
     */
    override fun <T : PushMessage> buildBuilder(message: T?, notificationId: Int): NotificationCompat.Builder? {
        // This is null, so all styling is skipped, when the message is null or no context is set.
        val builder = super.buildBuilder(message, notificationId)
        builder?.apply {
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//21
            mContext?.apply {
              // getColor resolves mColorId as a color resource id against the context. The small
              // icon set next replaces the one that createBaseBuilder set from mSmallIcon.
              mColorId?.let {
                val color = ContextCompat.getColor(this@apply, it)
                setColor(color);
              }
              mSmallAdapterIcon?.apply {
                setSmallIcon(this);
              }
            }
          }
        }
        return builder
    }

    /*****************************************************************************************************
     * ---------------------------------------------------------------------------------------------------
     *****************************************************************************************************
     *                              子类使用方法                                        *
     *****************************************************************************************************
     * ---------------------------------------------------------------------------------------------------
     */
    val mColorId: Int? by lazy { PushSdk.instance.style?.visibility }
    /**
     * Both values are read from PushSdk.instance.style on first access and then kept, so later
     * style changes are not seen. mColorId comes from visibility and this one from importance.
     * Either stays null if style is null.
     */
    val mSmallAdapterIcon: Int? by lazy { PushSdk.instance.style?.importance }
}
