/*
 * Declares an empty final class with no fields or methods.
 */
package com.syverex.la.kernal.log;

public final class LogUtils {
}
