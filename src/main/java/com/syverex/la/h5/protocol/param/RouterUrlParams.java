/*
 * Carries the route and the close-after-arrival flag that RouterUrlHandler passes to
 * AppRouter.openUri.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

@Keep
public class RouterUrlParams {
    // 路由地址
    public String url;
    // 跳转成功后主动关闭
    public boolean finishAfterArrival;
}
