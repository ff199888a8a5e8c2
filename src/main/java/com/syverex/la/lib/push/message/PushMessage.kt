package com.syverex.la.lib.push.message

/**
 * desc    : 封装推送信息，业务使用
 */
open class PushMessage() {

    /**
     * 通知标题
     */
    var title: String? = null

    /**
     * 通知内容
     */
    var body: String? = null

    /**
     * 业务标识
     */
    var tag: String? = null
}
