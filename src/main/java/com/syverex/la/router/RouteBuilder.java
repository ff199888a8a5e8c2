/*
 * Wraps one ARouter Postcard: withRequest creates it from a RouteRequest, the with methods add
 * extras and flags and return this for chaining, and a navigate method hands it to ARouter with a
 * RouteCallbackImpl.
 */
package com.syverex.la.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.lf.facade.AppContext;

/**
 * All navigation to an Activity with routerPath is going to be built here and then will launch the real Activity.
 */
public class RouteBuilder {
    /**
     * Null until withRequest runs; every other method needs it set, which RouteRequest.build
     * ensures.
     */
    private Postcard postcard;

    public RouteBuilder withRequest(RouteRequest request) {
        postcard = ARouter.getInstance().build(request.path);
        // A transition is applied only when both animation ids are positive, so the default zeros
        // add no custom transition.
        if (request.enterAnim > 0 && request.exitAnim > 0) {
            postcard.withTransition(request.enterAnim, request.exitAnim);
        }
        return this;
    }

    public RouteBuilder withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public RouteBuilder withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public RouteBuilder withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public RouteBuilder withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public RouteBuilder withBundle(Bundle bundle) {
        // Copies the bundle's entries into the extras directly, unlike withKeyedBundle, which
        // nests it under one key.
        postcard.with(bundle);
        return this;
    }

    public RouteBuilder withFlags(int flags) {
        postcard.withFlags(flags);
        return this;
    }

    /**
     * Put given bundle into extras with given key
     */
    public RouteBuilder withKeyedBundle(String key, Bundle bundle) {
        postcard.withBundle(key, bundle);
        return this;
    }

    public Object navigate() {
        // Launches from the context returned by AppContext.getContext(); -1 as request code asks
        // for no result.
        return ARouter.getInstance().navigation(AppContext.getContext(), postcard, -1, new RouteCallbackImpl());
    }

    public Object navigate(Activity activity) {
        return ARouter.getInstance().navigation(activity, postcard, -1, new RouteCallbackImpl());
    }

    /**
     * 带requestCode的路由
     *
     * @param activity
     * @param requestCode
     * @return
     */
    public Object navigateForResult(Activity activity, int requestCode) {
        return ARouter.getInstance().navigation(activity, postcard, requestCode, new RouteCallbackImpl());
    }

    public Object navigateForResultWithCallback(Activity activity, int requestCode, RouteCallback callback) {
        // The given callback is told of arrival; losses and interruptions still only show a toast.
        return ARouter.getInstance().navigation(activity, postcard, requestCode, new RouteCallbackImpl(callback));
    }
}
