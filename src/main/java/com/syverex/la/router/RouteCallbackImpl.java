/*
 * Adapts ARouter navigation events: a missing or interrupted route shows a short toast naming the
 * event, and arrival is forwarded to the wrapped RouteCallback when one was given.
 */
package com.syverex.la.router;

import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.syverex.la.kernal.lf.facade.AppContext;

public class RouteCallbackImpl implements NavigationCallback {

    private RouteCallback callback;

    public RouteCallbackImpl(RouteCallback callback) {
        this.callback = callback;
    }

    /**
     * Leaves callback null, so arrival is ignored.
     */
    public RouteCallbackImpl() {
    }

    /**
     * Nothing is done when the route is found.
     */
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        Toast.makeText(AppContext.getContext(), "onLost", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (callback != null) {
            callback.onArrival();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Toast.makeText(AppContext.getContext(), "onInterrupt", Toast.LENGTH_SHORT).show();
    }
}
