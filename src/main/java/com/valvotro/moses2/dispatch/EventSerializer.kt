package com.valvotro.moses2.dispatch

import com.valvotro.moses2.MosesPlugin
import com.valvotro.moses2.event.Event

/**
 * 序列化器，把待发送的事件序列化为字符串
 */
interface EventSerializer : MosesPlugin {

    /**
     * 把事件列表序列化为字符串对象。
     *
     * @param events 事件列表对象
     */
    fun serialize(events: List<Event>): String
}
