// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Builds the footer of each refresh layout that has none. */
public interface DefaultRefreshFooterCreater {
    @NonNull
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
