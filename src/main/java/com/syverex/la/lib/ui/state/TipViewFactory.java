package com.syverex.la.lib.ui.state;

import android.content.Context;
import android.view.View;

/**
 * Builds the button of an error state from its label and style.
 */
public interface TipViewFactory {

    View createTipView(Context context, String tip, int style);
}
