package com.valvotro.moses2.support.event.app

/**
 * 标准Android页面定义

 * use [PageName] instead of [PageInfo]

 * @see PageName
 */
interface PageInfo {
    /**
     * Declared as a val, so an implementer may return a fixed name or one computed on each read.
     */
    val pageName: String
}
