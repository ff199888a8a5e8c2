// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/** A layout with pull-to-refresh and load-more; SmartRefreshLayout implements it. */
public interface RefreshLayout {

    /** The first colour is the indicator's background, the second its foreground. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enable);

    boolean isEnableRefresh();

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean isEnableLoadmore();

    /** While finished (no more data), reaching the end of the list loads nothing. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    /** Starts a refresh as if pulled; false when refresh is off or another action runs. */
    boolean autoRefresh();

    /** Starts a load-more as if the end was reached; false when it is off, finished or busy. */
    boolean autoLoadmore();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore(boolean success);

    RefreshState getState();

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);
}
