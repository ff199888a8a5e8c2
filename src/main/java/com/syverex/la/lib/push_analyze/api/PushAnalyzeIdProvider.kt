/*
 * Contract for a component that supplies one nullable, read-only identifier string.
 */
package com.syverex.la.lib.push_analyze.api

interface PushAnalyzeIdProvider {
    /**
     * 获取用于推送统计的id
     */
    val id: String?
}
