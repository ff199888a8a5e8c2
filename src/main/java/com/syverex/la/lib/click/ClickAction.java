/*
 * Describes a clickable tip: its label, its style type, and a factory for its click listener.
 */
package com.syverex.la.lib.click;

import android.view.View;

import com.syverex.la.lib.state.RetryListener;

public interface ClickAction {

    String getName();

    int getType();

    View.OnClickListener createListener(RetryListener callback, Object data);
}
