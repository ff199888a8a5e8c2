package com.valvotro.moses2.strategy

import com.valvotro.moses2.MosesPlugin
import com.valvotro.moses2.event.EventHandler

/**
 * 事件处理策略接口
 *
 */
interface Strategy : MosesPlugin, EventHandler {
    /**
     * 设置所绑定的事件分类
     * @param category 所绑定的事件分类
     */
    fun setCategory(category: String)

    /**
     * 返回策略描述
     * @return 策略描述
     */
    fun describe(): String
}
