/*
 * Callback through which a caller reports a loading state turning on or off.
 */
package com.syverex.la.framework.base;

public interface BooleanListener {
    void setLoading(boolean loading);
}
