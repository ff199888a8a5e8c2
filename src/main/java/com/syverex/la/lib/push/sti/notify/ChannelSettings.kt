package com.syverex.la.lib.push.sti.notify

/**
 * desc    : 通知渠道设置
 */
interface ChannelSettings {

    /**
     * 呼吸灯颜色
     * @return 颜色Value
     */
    val lightColor:Int

    /**
     * 锁屏时状态通知内容显示设置
     * @return 显示状态
     */
    val visibility:Int

    /**
     * 系统通知优先级
     * 可为空
     */
    val priority:Int?

    /**
     * 通知渠道重要性
     */
    val importance:Int

}
