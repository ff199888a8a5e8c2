package com.syverex.la.lib.ui.state;

import android.content.Context;

import com.syverex.la.lib.state.ErrorView;
import com.syverex.la.lib.state.LoadingView2;

/**
 * Builds the loading and error views that LoadingStateManager shows.
 */
public interface ViewFactory extends TipViewFactory {

    LoadingView2 createLoadingView(Context context, boolean fullscreen);

    ErrorView createErrorView(Context context, boolean fullscreen);
}
