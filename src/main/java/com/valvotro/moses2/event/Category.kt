package com.valvotro.moses2.event

import java.lang.annotation.Inherited

/**
 * 定义事件分类
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class Category(val value: String)
