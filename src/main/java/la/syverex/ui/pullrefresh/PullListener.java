/*
 * Callbacks for a refresh starting and finishing; SmartPullListenerAdapter forwards library events
 * here.
 */
package la.syverex.ui.pullrefresh;

public interface PullListener {

    void onRefresh();

    void onRefreshFinished();

}
