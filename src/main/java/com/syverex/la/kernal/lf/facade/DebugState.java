/*
 * Answers whether the app runs as a debug build and caches the result of the manifest flag check.
 * It also keeps a separate forced-debug switch that reads as false until set.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 用来决定app状态（release或debug）
 */
public class DebugState {
    private static Boolean debuggable;
    private static Boolean debugForced;

    /**
     * The first call checks the flag and caches it; calling setDebuggable earlier skips the check
     * entirely.
     */
    public static boolean isDebuggable() {
        if(debuggable == null) {
            debuggable = isApplicationDebuggable(AppContext.getContext());
        }
        return debuggable;
    }

    public static boolean isDebugForced() {
        if (debugForced == null) {
            return false;
        }
        return debugForced;
    }

    public static boolean isApplicationDebuggable(Context context) {
        try {
            // Any exception here, a null context included, yields false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setDebuggable(boolean debuggable) {
        DebugState.debuggable = debuggable;
    }

    public static void setDebugForced(Boolean debugForced) {
        DebugState.debugForced = debugForced;
    }
}
