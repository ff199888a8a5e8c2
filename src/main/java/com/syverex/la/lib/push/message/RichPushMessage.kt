/*
 * Push message with two extra text fields, content and subText, on top of title, body and tag.
 */
package com.syverex.la.lib.push.message

/**
 * desc    : 封装推送信息，业务使用
 */
open class RichPushMessage : PushMessage() {

    var content: String? = null
    var subText: String? = null

    companion object Factory {

        /**
         * Null input gives null. Only title, body and tag are copied, which leaves content and
         * subText null.
         */
        fun create(message: PushMessage?): RichPushMessage? = message?.run {
            RichPushMessage().apply {
                this.title = message.title
                this.body = message.body
                this.tag = message.tag
            }
        }

    }
}
