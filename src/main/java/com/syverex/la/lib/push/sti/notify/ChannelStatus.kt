package com.syverex.la.lib.push.sti.notify

/**
 * desc    : 通知Channel状态
 */
interface ChannelStatus {

    /**
     * 通道默认可视状态
     */
    val isVisible: Boolean

    /**
     * 通道默认开启状态
     */
    val isEnabled: Boolean

}
