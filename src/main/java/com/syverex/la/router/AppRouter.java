/*
 * Static helpers that turn app links and page requests into ARouter navigations. openUri rewrites
 * a custom-scheme link into a full router URI and launches it directly, while the other helpers
 * start from a RoutePresets entry, fill extras under RouterConstants keys through a RouteBuilder
 * and navigate. resolveClass finds a route's destination class, which openLegacyPage passes on by
 * name.
 */
package com.syverex.la.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.lf.LfModules;

public class AppRouter {
    private static final String schemePrefix = "kkl://";
    private static final String hostName = "router.example";

    /**
     * Returns false without navigating when the path lacks the kkl scheme, otherwise navigates and
     * returns true; isFinish and requestCode only apply to an Activity context.
     */
    public static boolean openUri(Context context, String path, boolean isFinish, int requestCode) {
        if (path.startsWith(schemePrefix)) {
            // Drops the six characters of the scheme prefix, leaving the host-less remainder.
            path = path.substring(6);
            StringBuilder sb = new StringBuilder();
            sb.append(schemePrefix).append(hostName);
            int index = path.indexOf("?");
            // 只有一级路径时补上默认分组
            if (index > 0 && path.substring(0, index).split("/").length == 1) {
                sb.append(RoutePaths.majorPrefix);
            }
            sb.append(path);
            LfModules.ifLogger.d("real router uri is %s", sb);
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                NavCallback callback = null;
                // The activity is closed only once the target page has arrived, so a navigation
                // that never arrives leaves it open.
                if (isFinish) {
                    callback = new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            activity.finish();
                        }
                    };
                }
                ARouter.getInstance().build(Uri.parse(sb.toString())).navigation(activity, requestCode, callback);
            } else {
                // Non-Activity contexts get a plain launch: no request code and no finishing
                // callback.
                ARouter.getInstance().build(Uri.parse(sb.toString())).navigation(context, null);
            }
            return true;
        }
        return false;
    }

    /**
     * LogisticsCenter.completion fills the postcard from the route table so its destination class
     * can be read; null is returned only when build gives no postcard.
     */
    public static Class resolveClass(String group) {
        Postcard postcard = ARouter.getInstance().build(group);
        Class clazz = null;
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            clazz = postcard.getDestination();
        }
        return clazz;
    }

    @Deprecated
    public static void openLegacyPage(Activity activity, String pageRouterPath, Bundle extra, String title) {
        Class clazz = resolveClass(pageRouterPath);

        // Passes the resolved class name, the title and the caller's bundle, nested under its own
        // key, to the custom-title page.
        RouteBuilder builder = RoutePresets.customerTitleRoute.build();
        builder.withString(RouterConstants.TitleParams.titleKey, title);
        builder.withString(RouterConstants.TitleParams.fileNameKey, clazz.getName());
        builder.withKeyedBundle(RouterConstants.TitleParams.fileBundleKey, extra);
        builder.navigate(activity);
    }

    public static void openWebPage(Activity activity, String url, String title) {

        RouteBuilder builder = RoutePresets.webViewRoute.build();
        builder.withString(RouterConstants.WebViewParams.urlKey, url);
        builder.withString(RouterConstants.WebViewParams.defaultTitleKey, title);
        // The page sets its own title only when none was given; the header is always shown here.
        builder.withBoolean(RouterConstants.WebViewParams.autoSetTitleKey, TextUtils.isEmpty(title));
        builder.withBoolean(RouterConstants.WebViewParams.showHeadKey, true);
        builder.navigate(activity);
    }

    public static void openWebPageWithoutHead(Activity activity, String url) {
        RouteBuilder builder = RoutePresets.webViewRoute.build();
        builder.withString(RouterConstants.WebViewParams.urlKey, url);
        builder.withBoolean(RouterConstants.WebViewParams.showHeadKey, false);
        builder.navigate(activity);
    }

    public static void openVideoCourse(Activity activity, String courseID, boolean isFromBroadCast, String videoEntrance) {
        RouteBuilder builder = RoutePresets.playerRoute.build();
        builder.withString(RouterConstants.CourseParams.courseIdKey, courseID);
        builder.withBoolean(RouterConstants.CourseParams.allowPortraitKey, true);
        builder.withBoolean(RouterConstants.CourseParams.fromBroadcastKey, isFromBroadCast);
        builder.withString(RouterConstants.CourseParams.videoEntranceKey,videoEntrance);
        builder.navigate(activity);
    }

    public static void openLogin() {
        // Uses the no-argument navigate, so the launch runs from the context given by AppContext
        // rather than an Activity.
        RoutePresets.loginRoute.build().navigate();
    }

    public static RouteBuilder buildWebPage(String url, String title, boolean isAutoSetTitle) {
        RouteBuilder builder = RoutePresets.webViewRoute.build();
        builder.withString(RouterConstants.WebViewParams.urlKey, url);
        builder.withString(RouterConstants.WebViewParams.defaultTitleKey, title);
        builder.withBoolean(RouterConstants.WebViewParams.autoSetTitleKey, isAutoSetTitle);
        // Header is hidden only when there is no title and no auto title; for example
        // buildBroadcastWebPage passes null and false, so its header is hidden.
        if (TextUtils.isEmpty(title) && !isAutoSetTitle) {
            builder.withBoolean(RouterConstants.WebViewParams.showHeadKey, false);
        } else {
            builder.withBoolean(RouterConstants.WebViewParams.showHeadKey, true);
        }
        return builder;
    }

    public static RouteBuilder buildBroadcastWebPage(String url, boolean isFromSyveRexBroadCast){
        RouteBuilder builder = buildWebPage(url, null, false);
        builder.withBoolean(RouterConstants.CourseParams.fromBroadcastKey,isFromSyveRexBroadCast);
        return builder;
    }

    public static void openBroadcastWebPage(final Activity activity, String url, boolean isFromSyveRexBroadCast){
        buildBroadcastWebPage(url,isFromSyveRexBroadCast).navigate(activity);
    }
}
