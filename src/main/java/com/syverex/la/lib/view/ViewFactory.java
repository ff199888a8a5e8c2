/*
 * Creates a view for a context; implementations may return null when there is nothing to show.
 */
package com.syverex.la.lib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

public interface ViewFactory {

    @Nullable
    View createView(Context context);
}
