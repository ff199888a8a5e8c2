package com.syverex.la.kernal.util;

public class StackTraceUtils {
    /**
     * Describes one frame of a stack trace as "class.method(line)", or "" when there is no such
     * frame.
     */
    public static String getCallerName(StackTraceElement[] trace, int index) {
        if (trace == null || index < 0 || index >= trace.length) {
            return "";
        }
        StackTraceElement element = trace[index];
        return element.getClassName() + "." + element.getMethodName() + "(" + element.getLineNumber() + ")";
    }
}
