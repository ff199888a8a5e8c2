/*
 * Contract for posting and removing notifications, built from messages or RemoteViews, by id, by
 * business tag or all at once. NotifyManagerDelegate forwards each call to the implementation that
 * PushSdk holds.
 */
package com.syverex.la.lib.push.sti

import android.widget.RemoteViews
import com.syverex.la.lib.push.message.PushMessage

/**
 * desc    :消息提醒处理类
 */
interface Notifier {

    /**
     * 发送消息
     */
    fun <T : PushMessage> send(message: T?)

    /**
     * 以指定id发送消息
     */
    fun <T : PushMessage> sendWithId(message:T?,id:Int)

    /**
     * 消息添加到系统
     */
    fun show(view: RemoteViews)

    fun showWithTag(view: RemoteViews,bizTag:String)

    /**
     * 取消所有消息显示
     */
    fun cancelAll()

    fun dismiss(bizTag: String):Unit

    /**
     * 取消对应id的消息
     */
    fun cancel(id:Int?)

    /**
     * 根据tag取消对应id消息
     */
    fun cancelByTag(tag:String?,id:Int?)
}
