package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullListener;
import la.syverex.ui.pullrefresh.RefreshListener;

/**
 * IRefreshView on SmartRefreshLayout; RefreshViewInflater puts it in place of the IRefreshView
 * tag in layouts.
 */
public class SmartRefreshView extends SmartRefreshLayout implements IRefreshView {

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPullLoadEnabled(boolean enable) {
        setEnableLoadmore(enable);
    }

    @Override
    public void setPullRefreshEnabled(boolean enable) {
        setEnableRefresh(enable);
    }

    /**
     * Ends the running refresh; the flag tells the header whether it succeeded. Callers pass the
     * request's outcome, and only while isRefreshing().
     */
    @Override
    public void setRefreshing(boolean success) {
        finishRefresh(success);
    }

    /**
     * Ends the running load-more in the same way.
     */
    @Override
    public void setLoading(boolean success) {
        finishLoadmore(success);
    }

    @Override
    public void setHasMoreData(boolean hasMoreData, boolean isLoadMore) {
        if (isLoadMore) {
            finishLoadmore(true);
        }
        setLoadmoreFinished(!hasMoreData);
    }

    @Override
    public boolean isPullLoadEnabled() {
        return isEnableLoadmore();
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return isEnableRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return getState() == RefreshState.Loading;
    }

    @Override
    public long getSmoothScrollDuration() {
        return SCROLL_DURATION;
    }

    /**
     * The classic header shows no update time.
     */
    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setPullListener(PullListener listener) {
        SmartPullListenerAdapter adapter = new SmartPullListenerAdapter();
        adapter.setPullListener(listener);
        setOnMultiPurposeListener(adapter);
    }

    @Override
    public void setRefreshListener(final RefreshListener listener) {
        setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listener.onRefresh(SmartRefreshView.this);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                listener.onLoadMore(SmartRefreshView.this);
            }
        });
    }

    /**
     * Scrolls the list inside to the vertical offset y (0 is the top) and refreshes, as pulling
     * the header down there does (a filter change asks for this to load the list anew).
     */
    @Override
    public void scrollTo(int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) child;
                list.scrollBy(0, y - list.computeVerticalScrollOffset());
            }
        }
        autoRefresh();
    }
}
