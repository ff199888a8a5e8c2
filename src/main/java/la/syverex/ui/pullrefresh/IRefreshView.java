/*
 * Contract for a pull-to-refresh view: switches for pull-down refresh and pull-up load, their
 * current states, a more-data flag, a last-updated label, two listener slots and a scroll request.
 */
package la.syverex.ui.pullrefresh;

public interface IRefreshView {

    public static final int SCROLL_DURATION = 500;

    void setPullLoadEnabled(boolean enable);

    void setPullRefreshEnabled(boolean enable);

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void setHasMoreData(boolean hasMoreData, boolean isLoadMore);

    boolean isPullLoadEnabled();

    boolean isPullRefreshEnabled();

    boolean isRefreshing();

    boolean isLoading();

    long getSmoothScrollDuration();

    void setLastUpdatedLabel(CharSequence label);

    void setPullListener(PullListener listener);

    void setRefreshListener(RefreshListener listener);

    void scrollTo(int velocityY);

}
