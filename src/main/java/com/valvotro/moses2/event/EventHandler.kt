package com.valvotro.moses2.event

/**
 * 处理事件接口
 *
 */
interface EventHandler {
    /**
     * 处理事件
     * @param event 待处理的事件对象
     */
    fun handle(event: Event)
}
