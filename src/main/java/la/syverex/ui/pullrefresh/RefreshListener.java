/*
 * Callbacks for refresh and load-more requests, each passed an IRefreshView argument.
 */
package la.syverex.ui.pullrefresh;

public interface RefreshListener {
    void onRefresh(IRefreshView refreshView);

    void onLoadMore(IRefreshView refreshView);
}
