/*
 * Opens an app route named by the web page through AppRouter and reports back once the opened
 * screen returns a result. handle gives no response when the route opens; the answer comes later
 * from onActivityResult, keyed by the same request code that getRequestCodes declares.
 */
package com.syverex.la.h5.protocol.handlers;

import android.app.Activity;
import android.content.Intent;

import com.syverex.la.router.AppRouter;
import com.syverex.la.h5.protocol.param.RouterUrlParams;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;

public class RouterUrlHandler extends WebProtocol<RouterUrlParams> {
    /**
     * Used both for openUri and in getRequestCodes, so the two always agree through this one
     * constant.
     */
    private static final int REQUEST_CODE = 103;

    @Override
    protected Response handle(H5Host host, ResultConsumer firstConsumer, RouterUrlParams protocolParam) {
        // 交予 主框架的路由，实现 跨模块调用
        if (AppRouter.openUri(host.getContext(), protocolParam.url, protocolParam.finishAfterArrival, REQUEST_CODE)) {
            return null;    // onActivityResult将触发回调
        } else {
            return DispatchResult.failure();    // 路由不存在
        }
    }

    @Override
    public int[] getRequestCodes() {
        return new int[]{REQUEST_CODE};
    }

    @Override
    public void onActivityResult(H5Host host, ResultConsumer firstConsumer, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(host, firstConsumer, requestCode, resultCode, data);
        // Only RESULT_OK resolves the consumer, with a plain success; cancelled or other codes
        // send nothing from this override.
        switch (resultCode) {
            case Activity.RESULT_OK:
                firstConsumer.accept(DispatchResult.executeSuccess());
                break;
        }
    }
}
