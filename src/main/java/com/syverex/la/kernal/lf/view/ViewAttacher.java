/*
 * Declares a pair of calls that attach and detach a view.
 */
package com.syverex.la.kernal.lf.view;

import android.view.View;

/**
 * ViewAttacher
 *
 */
public interface ViewAttacher {
    void attachView(View view);
    void detachView(View view);
}
