/*
 * Tracks consecutive failed attempts and turns them into a linearly growing, capped wait.
 * recordAttempt counts a failure and stamps its time, shouldRetry gates nextDelay, and reset
 * clears both after success.
 */
package com.valvotro.moses2.support.converter

import android.os.SystemClock

/**
 * Backoff是一个辅助类，用来帮助重试策略
 */
class Backoff(
    /**
     * 取得初始延迟
     */
    val initialDelay: Long,
    /**
     * 取得延迟递变的增量
     */
    val delayStep: Long,
    /**
     * 取得最大延迟，延迟不可能超过该值
     */
    val maxDelay: Long,
    /**
     * 取得最大重试次数，-1表示无穷
     */
    val maxCount: Int) {

    private var attempts: Int = 0
    private var lastFailureTime: Long = 0

    /**
     * 重置试探记录
     */
    fun reset() {
        this.attempts = 0
        this.lastFailureTime = 0
    }

    /**
     * 记录一次试探
     */
    fun recordAttempt() {
        attempts++
        lastFailureTime = SystemClock.elapsedRealtime()
    }

    /**
     * 检测是否应该重试，应在调用{@link #nextDelay}之前检查本项结果
     */
    fun shouldRetry() = attempts > 0 && (maxCount < 0 || attempts <= maxCount)

    /**
     * 取得下次试探间隔
     */
    fun nextDelay(): Long {
        return if (shouldRetry()) {
            // The delay is measured from the last failure, so elapsed time is subtracted:
            // initialDelay 1000, delayStep 500, maxDelay 3000 and attempts 3 give min(3000, 2000)
            // = 2000, and if 600 ms have passed, 1400 remains; the result never goes below 0.
            Math.max(0, lastFailureTime + computeDelay() - SystemClock.elapsedRealtime())
        } else {
            // This is 0 when no attempt is recorded or when attempts exceed a non-negative
            // maxCount.
            0
        }
    }

    /**
     * 基于当前设置计算出一个合适的延迟时间（相对于lastFailureTime）
     */
    private fun computeDelay(): Long = Math.min(maxDelay, initialDelay + delayStep * (attempts - 1))
}
