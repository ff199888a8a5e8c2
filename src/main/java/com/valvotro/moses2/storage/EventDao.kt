package com.valvotro.moses2.storage

import com.valvotro.moses2.MosesPlugin
import com.valvotro.moses2.event.Event

/**
 * 事件数据访问的抽象接口
 */
interface EventDao : MosesPlugin {

    /**
     * 插入单个事件对象
     *
     * @param event 单个事件对象
     */
    fun insert(event: Event)

    fun delete(event: Event)

    /**
     * Takes a whole list so a batch can be removed in one call.
     */
    fun deleteAll(event: List<Event>)

    /**
     * 查询符合指定topic的事件数据
     *
     * @param topic     事情的类型标识，一类事件具有相同的topic属性
     * @param condition 查询条件参数，这里可以设定查询条件
     * @return 满足查询条件的事件结果集
     */
    @Throws(IllegalAccessException::class)
    fun queryEvents(topic: String, condition: QueryCondition): List<Event>

    fun countByTopic(topic: String): Long

    /**
     * 批量插入事件列表
     *
     * @param events 事件列表
     */
    fun insertAll(events: List<Event>)

    /**
     * Removes every event sharing this topic, the same grouping queryEvents and countByTopic use.
     */
    fun deleteByTopic(topic: String)
}
