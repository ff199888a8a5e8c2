/*
 * Passes each Notifier call through to the manager that PushSdk holds at call time. When no
 * manager is set, every call is silently dropped. It adds no logic of its own, so all behaviour
 * comes from that manager.
 */
package com.syverex.la.lib.push.business.manager

import android.widget.RemoteViews
import com.syverex.la.lib.push.message.PushMessage
import com.syverex.la.lib.push.sti.Notifier
import com.syverex.la.lib.push.init.PushSdk

/**
 * 描述：消息显示的门面类
 */
internal object NotifyManagerDelegate : Notifier {

    /**
     * Read from PushSdk on each call, so calls made before init do nothing and later ones reach
     * the manager that init set.
     */
    private val manager: Notifier?
        get() = PushSdk.instance.manager

    override fun <T : PushMessage> send(message: T?) {
        this.manager?.send(message)
    }

    override fun <T : PushMessage> sendWithId(message: T?, id: Int) {
        this.manager?.sendWithId(message, id)
    }

    override fun show(view: RemoteViews) {
        this.manager?.show(view)
    }

    override fun showWithTag(view: RemoteViews, bizTag: String) {
        this.manager?.showWithTag(view, bizTag)
    }

    override fun cancelAll() {
        this.manager?.cancelAll()
    }

    override fun cancel(id: Int?) {
        this.manager?.cancel(id)
    }

    override fun dismiss(bizTag: String) {
        this.manager?.dismiss(bizTag)
    }

    /**
     * The tag-and-id cancel with its id-only fallback happens here only if the manager PushSdk
     * holds is a ChannelNotifyManager.
     */
    override fun cancelByTag(tag: String?, id: Int?) {
        this.manager?.cancelByTag(tag, id)
    }

}
