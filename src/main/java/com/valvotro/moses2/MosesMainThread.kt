package com.valvotro.moses2

/**
 * 指定方法或者类必须运行在主线程上
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class MosesMainThread
