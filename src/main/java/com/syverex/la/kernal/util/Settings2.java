/*
 * Final class in the util package, currently without members.
 */
package com.syverex.la.kernal.util;

public final class Settings2 {
}
