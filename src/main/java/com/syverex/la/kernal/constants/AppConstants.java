/*
 * Declares an empty final class with no fields, methods or declared constructor.
 */
package com.syverex.la.kernal.constants;

public final class AppConstants {
}
