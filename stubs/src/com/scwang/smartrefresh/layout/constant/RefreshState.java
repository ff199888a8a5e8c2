// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.constant;

/** The states a refresh layout passes through. */
public enum RefreshState {
    None, Refreshing, RefreshFinish, Loading, LoadFinish
}
