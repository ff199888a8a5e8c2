/*
 * Runtime-visible class annotation carrying one string value; through Java's Inherited marker,
 * subclasses of an annotated class also report it under Java reflection.
 */
package com.valvotro.moses2.support.event

import java.lang.annotation.Inherited
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@Inherited
annotation class Sn(val value: String)
