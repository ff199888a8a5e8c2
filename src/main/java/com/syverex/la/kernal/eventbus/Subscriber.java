/*
 * Marks methods for the event bus; kept at runtime so reflection can read the mode, which defaults
 * to MAIN.
 */
package com.syverex.la.kernal.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {
    ThreadMode mode() default ThreadMode.MAIN;
}
