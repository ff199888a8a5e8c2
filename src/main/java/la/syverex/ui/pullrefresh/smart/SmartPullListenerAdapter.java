/*
 * Adapts the SmartRefreshLayout multi-purpose listener to a single PullListener. Of all the
 * library callbacks only two forward anything: onRefresh forwards at once and onHeaderFinish
 * forwards after a delay. Pulling, releasing, animator, footer, load-more and state-change events
 * are dropped. The PullListener is set through setPullListener, and with none set neither
 * forwarding path does anything.
 */
package la.syverex.ui.pullrefresh.smart;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import la.syverex.ui.pullrefresh.PullListener;

public class SmartPullListenerAdapter implements OnMultiPurposeListener {

    /**
     * Target of forwarded events, checked for null when each event arrives.
     */
    private PullListener pullListener;

    public void setPullListener(PullListener listener) {
        this.pullListener = listener;
    }

    @Override
    public void onHeaderPulling(RefreshHeader e, float v, int i, int i1, int i2) {
    }

    @Override
    public void onHeaderReleasing(RefreshHeader e, float v, int i, int i1, int i2) {
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader e, int i, int i1) {
    }

    @Override
    public void onHeaderFinish(final RefreshHeader e, boolean b) {
        if (pullListener != null) {
            // The finish is posted on the header view's Handler to run 500 ms later, the same
            // number as SCROLL_DURATION though not read from it. The Runnable reads the field when
            // it runs, not when it is posted.
            e.getView().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullListener.onRefreshFinished();
                }
            }, 500);
        }
    }

    @Override
    public void onFooterPulling(RefreshFooter d, float v, int i, int i1, int i2) {
    }

    @Override
    public void onFooterReleasing(RefreshFooter d, float v, int i, int i1, int i2) {
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter d, int i, int i1) {
    }

    @Override
    public void onFooterFinish(RefreshFooter d, boolean b) {
    }

    @Override
    public void onLoadmore(RefreshLayout h) {
    }

    @Override
    public void onRefresh(RefreshLayout h) {
        if (pullListener != null) {
            pullListener.onRefresh();
        }
    }

    @Override
    public void onStateChanged(RefreshLayout h, RefreshState refreshState, RefreshState refreshState1) {
    }
}
