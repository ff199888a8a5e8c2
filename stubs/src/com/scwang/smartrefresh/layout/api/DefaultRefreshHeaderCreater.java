// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Builds the header of each refresh layout that has none. */
public interface DefaultRefreshHeaderCreater {
    @NonNull
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
