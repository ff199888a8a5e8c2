/*
 * Runtime-retained marker annotation with no members that can be placed on any type declaration.
 */
package com.valvotro.moses.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageIgnore {
}
