package com.syverex.la.lib.push.sti.notify

/**
 * desc    : 通知Channel状态
 */
interface ChannelStatus {

    /**
     * 通道默认可视状态
     */
    fun isVisible(): Boolean

    /**
     * 通道默认开启状态
     */
    fun isEnabled(): Boolean

}
