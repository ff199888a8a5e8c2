package la.syverex.ui.pullrefresh.smart;

import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.c;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import la.syverex.ui.pullrefresh.PullListener;

public class SmartPullListenerAdapter implements c {

    private PullListener pullListener;

    public void setPullListener(PullListener listener) {
        this.pullListener = listener;
    }

    @Override
    public void a(e e, float v, int i, int i1, int i2) {
    }

    @Override
    public void b(e e, float v, int i, int i1, int i2) {
    }

    @Override
    public void a(e e, int i, int i1) {
    }

    /**
     * Defers onRefreshFinished by 500 ms on the view's handler. The view must be attached, because
     * View.getHandler() returns null while detached.
     */
    @Override
    public void a(final e e, boolean b) {
        if (pullListener != null) {
            e.getView().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullListener.onRefreshFinished();
                }
            }, 500);
        }
    }

    @Override
    public void a(d d, float v, int i, int i1, int i2) {
    }

    @Override
    public void b(d d, float v, int i, int i1, int i2) {
    }

    @Override
    public void a(d d, int i, int i1) {
    }

    @Override
    public void a(d d, boolean b) {
    }

    @Override
    public void a(h h) {
    }

    @Override
    public void a_(h h) {
        // With no listener set, this callback is dropped silently.
        if (pullListener != null) {
            pullListener.onRefresh();
        }
    }

    @Override
    public void a(h h, RefreshState refreshState, RefreshState refreshState1) {
    }
}
