package com.syverex.la.lib.state;

import android.view.View;

/**
 * The view shown while a request runs, with an optional text.
 */
public interface LoadingView2 {

    void setMessage(String message);

    View getView();
}
