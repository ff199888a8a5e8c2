/*
 * Shows or hides the native header of the hosting web activity and sets its title when the page
 * asks. It acts only when the host is a WebviewFragment attached to a WebviewActivity; any other
 * host gets a failure result. The header change is posted to the UI thread, and success is
 * returned without waiting for it to run.
 */
package com.syverex.la.h5.protocol.handlers;

import android.support.v4.app.FragmentActivity;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.protocol.param.NavigationBarParams;
import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;

public class NavigationBarHandler extends WebProtocol<NavigationBarParams> {

    @Override
    protected Response handle(H5Host host, ResultConsumer firstConsumer, NavigationBarParams protocolParam) {
        if (host instanceof WebviewFragment) {
            FragmentActivity activity = ((WebviewFragment) host).getActivity();
            if (activity instanceof WebviewActivity) {
                WebviewActivity webviewActivity = (WebviewActivity) activity;
                // No params, or no visible flag, means hiding the bar with an empty title; only
                // visible and title are read here.
                if (null == protocolParam || protocolParam.visible == null) {
                    setNavigationBar(webviewActivity, false, "");
                } else {
                    // A null title is replaced by an empty string on the params object itself
                    // before it is passed on.
                    protocolParam.title = protocolParam.title == null ? "" : protocolParam.title;
                    setNavigationBar(webviewActivity, protocolParam.visible, protocolParam.title);
                }
                return DispatchResult.executeSuccess();
            }
        }
        return DispatchResult.failure();
    }

    private void setNavigationBar(final WebviewActivity webviewActivity, final boolean visible, final String title) {
        // setHeader changes views, so it runs through ThreadUtils.runOnUiThread rather than on the
        // calling thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webviewActivity.setHeader(visible, title);
            }
        });
    }
}
