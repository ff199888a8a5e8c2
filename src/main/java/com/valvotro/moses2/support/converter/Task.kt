/*
 * Contract for a unit of work that can be started, retried and stopped, and that reports either a
 * value or a failure to its Listener.
 */
package com.valvotro.moses2.support.converter

/**
 * 任务接口定义
 */
interface Task<T> {

    /**
     * 任务监听
     */
    interface Listener<T> {
        fun onSuccess(value: T)
        fun onFailure()
    }

    /**
     * 是否激活
     */
    val isActive: Boolean

    /**
     * 监听
     */
    var listener: Listener<T>?

    /**
     * 开始执行
     */
    fun start()

    /**
     * 重试执行
     */
    fun retry()

    /**
     * 终止执行
     */
    fun stop()
}
