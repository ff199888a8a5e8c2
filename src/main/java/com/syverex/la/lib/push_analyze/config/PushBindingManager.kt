/*
 * Keeps one PushAnalyzeConfig for the process and exposes its fields to the binding code. bind
 * stores the config before it validates it, so a config that fails validation stays in place after
 * the exception. Each getter returns null until bind has been called.
 */
package com.syverex.la.lib.push_analyze.config

import android.content.Context
import com.syverex.la.lib.push.sti.text.TextProvider
import com.syverex.la.lib.push_analyze.api.PushAnalyzeIdProvider

object PushBindingManager {
    private var config: PushAnalyzeConfig? = null
    fun bind(config: PushAnalyzeConfig) {
        this.config = config
        validateConfig()
    }

    private fun validateConfig() {
        // Checks run in this order: config, context, env, pushInfo, analyzeInfo. The first null
        // throws IllegalArgumentException, and os and sn are not checked.
        if (config == null) throw IllegalArgumentException("推送绑定,配置项不能为null")
        if (config == null || config!!.context == null) throw IllegalArgumentException("推送绑定,上下文对象不能为null")
        if (config == null || config!!.env == null) throw IllegalArgumentException("推送绑定,环境信息不能为null")
        if (config == null || config!!.pushInfo == null) throw IllegalArgumentException("推送绑定,推送信息不能为null")
        if (config == null || config!!.analyzeInfo == null) throw IllegalArgumentException("推送绑定,用户信息不能为null")
    }

    val context: Context?
        get() = if (config != null) config!!.context else null
    val analyzeInfo: PushAnalyzeIdProvider?
        get() = if (config != null) config!!.analyzeInfo else null
    val os: String?
        get() = if (config != null) config!!.os else null
    val pushInfo: TextProvider?
        get() = if (config != null) config!!.pushInfo else null
    val sn: String?
        get() = if (config != null) config!!.sn else null
}
