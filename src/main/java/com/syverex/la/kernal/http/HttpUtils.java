/*
 * Final class in the http package, currently without members.
 */
package com.syverex.la.kernal.http;

public final class HttpUtils {
}
