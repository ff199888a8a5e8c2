// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view a refresh layout keeps as its header. */
public interface RefreshHeader {
    View getView();
}
