/*
 * Answers a web page's request for screen metrics by putting the status bar height, header height
 * and display density into a map that becomes the success payload. Both heights come from
 * dimension resources, so they are in pixels, and immerse is always false.
 */
package com.syverex.la.h5.protocol.handlers;

import android.content.Context;

import com.syverex.la.h5.R;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoHandler extends WebProtocol<Object> {

    @Override
    protected Response handle(H5Host host, ResultConsumer firstConsumer, Object protocolParam) {
        Map<String, Object> map = new HashMap<>();
        map.put("statusHeight", getStatusBarHeight(host.getContext()));
        map.put("headHeight", getHeaderHeight(host.getContext()));
        map.put("headHeight", getHeaderHeight(host.getContext()));
        map.put("immerse", false);
        map.put("density", getDensity(host.getContext()));
        return DispatchResult.executeSuccess(map);
    }

    /**
     * 状态栏高度
     */
    private float getStatusBarHeight(Context context) {
        // The platform's status_bar_height dimension is looked up by name; when it can't be found,
        // getIdentifier gives 0 and the height reported is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimension(resourceId);
        }
        return 0;
    }

    /**
     * WebView 头高度
     */
    private float getHeaderHeight(Context context) {
        // getDimension converts the resource to pixels, e.g. a 48dp value on a density-3.0 screen
        // gives 144.0.
        return context.getResources().getDimension(R.dimen.kkl_header_height);
    }

    /**
     *  密度
     */
    private float getDensity(Context context) {
        // Pixels per dp, e.g. 3.0 where 1dp spans 3 pixels; dividing the heights above by it gives
        // dp.
        return context.getResources().getDisplayMetrics().density;
    }
}
