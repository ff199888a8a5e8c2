/*
 * Models a page as a node linked to its parent by reference, with ancestry checks that compare
 * pages by id rather than by object identity.
 */
package com.valvotro.moses2.support.event.app

/**
 * 页面基类
 */
internal abstract class Page(
        /**
         * 页面ID
         */
        val id: String,
        /**
         * 页面名
         */
        internal val name: String,
        /**
         * 父级页面
         *
         * 没有时为root
         */
        val parent: Page?) {

    /**
     * 是否是 [parent] 的子页面
     */
    fun isChildOf(parent: Page): Boolean {
        return this.parent?.id == parent.id
    }

    /**
     * 判断自己是否是[parent]的父页面
     */
    fun isParentOf(parent: Page): Boolean {
        return parent.parent?.id == this.id
    }

    /**
     * 判断[other]是否位于自己的父页面链中
     */
    fun chainContains(other: Page): Boolean {
        // The walk starts at this page itself, so a page's chain contains itself; with C under B
        // under A, C.chainContains(A) is true and A.chainContains(C) is false.
        return findInChain(this, {
            it.id == other.id
        }) != null
    }

    /**
     * 判断自己是否位于[other]的父页面链中
     */
    fun isInChainOf(other: Page): Boolean {
        return other.chainContains(this)
    }

    /**
     * 从[start]开始沿父页面链寻找
     */
    private fun findInChain(start: Page, predicate: (Page) -> Boolean): Page? {
        var p: Page? = start
        while (p != null) {
            if (predicate(p)) {
                break
            }
            p = p.parent
        }
        return p
    }
}
