/*
 * Rich push message that also carries an optional notification channel ID, which
 * ChannelNotifyManager reads.
 */
package com.syverex.la.lib.push.message

/**
 * desc    : 封装推送信息，业务使用
 */
open class ChannelPushMessage : RichPushMessage() {

    /**
     * 通知渠道ID
     */
    var channelId: String? = null

    companion object Factory {

        /**
         * Null input gives null. subText is not copied and channelId stays null, so channel "0" is
         * used unless an ID is set afterwards.
         */
        fun create(message: RichPushMessage?): ChannelPushMessage? = message?.run {
            ChannelPushMessage().apply {
                this.title = message.title
                this.body = message.body
                this.tag = message.tag
                this.content = message.content
            }
        }

    }

}
