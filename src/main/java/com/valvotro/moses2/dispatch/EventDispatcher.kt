package com.valvotro.moses2.dispatch

import com.valvotro.moses2.MosesPlugin
import com.valvotro.moses2.event.Event

/**
 * 事件分发器接口，所有的事件分发将会通过【EventDispatcher】来处理.
 */
interface EventDispatcher : MosesPlugin {

    /**
     * 事件分发前对事件进行序列化为字符串
     */
    fun addSerializer(key: String, serializer: EventSerializer)

    /**
     * 移除事件序列化器
     */
    fun removeSerializer(key: String, serializer: EventSerializer)

    /**
     * [EventDispatcher]是否运行中
     */
    fun isRunning(): Boolean

    /**
     * 是否正在分发事件中
     */
    fun isBusy(): Boolean

    /**
     * 添加状态改变的监听器
     */
    fun addStateListener(listener: StateListener)

    /**
     * 移除状态改变的监听器
     */
    fun removeStateListener(listener: StateListener)

    /**
     * 分发事件
     *
     * @param events   事件列表
     * @param callback 事件分发成功或失败的回调
     */
    fun dispatch(events: List<Event>, callback: DispatchCallback)

    /**
     * 事件分发状态监听器
     */
    interface StateListener {
        /**
         * 状态改变时调用
         *
         * @param dispatcher 当前状态改变的[EventDispatcher]对象
         * @param running    当前[EventDispatcher]的状态，true 表示运行中
         */
        fun onStateChanged(dispatcher: EventDispatcher, running: Boolean)
    }

    /**
     * 事件分发结果回调
     */
    interface DispatchCallback {
        /**
         * 事件分发成功调用的回调方法
         */
        fun onSuccess(events: List<Event>)

        /**
         * 事件分发失败调用的回调方法
         */
        fun onFailure(events: List<Event>)
    }
}
