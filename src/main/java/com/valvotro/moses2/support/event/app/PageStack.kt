/*
 * Contract for tracking the current page among pushed pages and looking pages up by id.
 */
package com.valvotro.moses2.support.event.app

internal interface PageStack {

    /**
     * @return 当前页面
     */
    fun getCurrent(): Page?

    /**
     * 入栈
     */
    fun push(page: Page)

    /**
     * 出栈
     */
    fun remove(page: Page)

    /**
     * 查找页面
     */
    fun findById(id: String): Page?

}
