/*
 * Single initialisation hook that takes a possibly null Android Context.
 */
package com.syverex.la.lib.push.sti.init

import android.content.Context

/**
 * desc    : 初始化接口
 */
interface Initializer {

    fun init(context: Context?)
}
