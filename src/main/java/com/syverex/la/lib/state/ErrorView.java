package com.syverex.la.lib.state;

import android.view.View;

import com.syverex.la.lib.view.ViewFactory;

/**
 * The view an error state is shown in.
 */
public interface ErrorView {

    void setInfo(String title, String message, int icon, String iconUrl, ViewFactory... buttonFactories);

    View getView();
}
