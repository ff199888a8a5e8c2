/*
 * Holds one int constant, app_name, inside the nested class StringRes2.
 */
package com.syverex.la.kernal.storage;

public final class AppRes {
    public final static class StringRes2 {
        public static final int app_name = 2131558443;
    }
}
