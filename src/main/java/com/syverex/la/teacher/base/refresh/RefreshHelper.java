/*
 * Helpers that close out a pull-to-refresh or load-more cycle and that feed a page of results into
 * a BaseQuickAdapter.
 */
package com.syverex.la.teacher.base.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.kernal.lf.request.PagedList;
import com.syverex.la.kernal.util.thread.ThreadUtils;

import java.util.List;

import la.syverex.ui.pullrefresh.IRefreshView;

public class RefreshHelper {

    /**
     * Stops the refresh spinner 500 ms later on the UI thread, but only if it is running.
     * Load-more is closed as complete or failed only while the adapter is loading.
     */
    public static void finishRefresh(IRefreshView refreshView, final BaseQuickAdapter adapter, final boolean isSuccess) {
        if (refreshView.isRefreshing()) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.setRefreshing(false);
                }
            }, 500);
        }
        if (adapter.isLoading()) {
            if (isSuccess) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * A first page replaces the adapter's data, and later pages are appended. Load-more stays
     * enabled only while hasNext is true. A null page changes nothing.
     */
    public static <T> void setPageData(BaseQuickAdapter adapter, PagedList<T> pagedList) {
        if (pagedList != null) {
            List<? extends T> resultList = pagedList.getList();
            if (pagedList.isFirst()) {
                adapter.setNewData(resultList);
            } else {
                adapter.addData(resultList);
                adapter.loadMoreComplete();
            }
            adapter.setEnableLoadMore(pagedList.hasNext());
        }
    }
}
