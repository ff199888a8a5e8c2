/*
 * Callback that receives a single string value from an H5 page.
 */
package com.syverex.la.lib.h5;

/**
 * h5回调value监听
 */
public interface ValueListener {

    void onValue(String value);
}
