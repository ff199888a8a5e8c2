package com.syverex.la.kernal.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String that names the content type a request config sends.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContentType {
}
