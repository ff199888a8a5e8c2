/*
 * Declares a single release method for objects that free held resources.
 */
package com.valvotro.moses2.support.strategy

/**
 * 可以释放资源的接口
 */

interface Releasable {

    fun release()
}
