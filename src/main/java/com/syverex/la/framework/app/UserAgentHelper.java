/*
 * Builds and caches two user-agent strings from app version and device data, reads manifest
 * meta-data and a channel id packaged in the APK, and forwards activity and page lifecycle events
 * to the analytics agent. Both caches are static, filled lazily on the first call and never
 * cleared. Every method reads the global context from AppContext.
 */
package com.syverex.la.framework.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.app.VersionUtils;
import com.syverex.la.kernal.util.device.DeviceInfo;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import la.syverex.config.source.ManifestConfig;

public class UserAgentHelper {

    /**
     * An empty value means "not computed": an empty stored result counts as missing and is rebuilt
     * on the next call.
     */
    private static String userAgentCache;
    private static String mstUserAgentCache;

    public static String getUserAgent() {
        if (!TextUtils.isEmpty(userAgentCache)) {
            return userAgentCache;
        }
        String versionName = VersionUtils.getVersionName(AppContext.getContext());
        // Without a version name the empty string is cached and returned. Because of the isEmpty
        // check above, the build is retried on every later call.
        if (TextUtils.isEmpty(versionName)) {
            return userAgentCache = "";
        }
        String osVersionName = DeviceInfo.getVersionRelease();
        // Example: version 2.4.0 on an Android 9 device yields "StudyApp/2.4.0 (<model>; Android
        // 9)".
        StringBuilder systemAgent = new StringBuilder("StudyApp/");
        systemAgent.append(versionName);
        systemAgent.append(" (");
        systemAgent.append(DeviceInfo.getModel());
        systemAgent.append("; Android ");
        systemAgent.append(osVersionName);
        systemAgent.append(")");
        return userAgentCache = systemAgent.toString();
    }

    public static String getMstUserAgent() {
        if (TextUtils.isEmpty(mstUserAgentCache)) {
            // A fixed prefix, then screen size, manufacturer and model, joined by slashes. No lock
            // guards the cache, so two threads may both build it, and both get the same string.
            mstUserAgentCache = "Mst_Android_JAVA_1_0_0" + "/" + DisplayUtils.getScreenSize(AppContext.getContext(), null)
                    + "/" + Build.MANUFACTURER + "/" + Build.MODEL;
        }
        return mstUserAgentCache;
    }

    /**
     * Throws NameNotFoundException if the package lookup fails. Returns null when there is no
     * meta-data bundle, and also when the key is absent or its value is not a string.
     */
    public static String getMetaData(String key) throws PackageManager.NameNotFoundException {
        final Context context = AppContext.getContext();
        final PackageManager packageManager = context.getPackageManager();
        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo.metaData == null) {
            return null;
        }
        return applicationInfo.metaData.getString(key);
    }

    public static String getChannel() {
        final Context context = AppContext.getContext();
        // A null context returns the default channel without loading the packaged config.
        if (context == null) {
            return "studyapp";
        }
        // The channel is written into the APK (META-INF/conf, key "channel").
        ManifestConfig apkConfig = new ManifestConfig();
        apkConfig.load(context);
        String channelId = apkConfig.getString("channel", null);
        if (!TextUtils.isEmpty(channelId)) {
            // Upper-casing turns a stored channel "abc" into "ABC", while the fallback value stays
            // lower-case.
            return channelId.toUpperCase();
        } else {
            return "studyapp";
        }
    }

    /**
     * This method and the three below pass straight through to the analytics agent: resume and
     * pause are paired per activity, and page start and end per named page.
     */
    public static void onResume(Context pContext){
        MobclickAgent.onResume(pContext);
    }

    public static void onPause(Context pContext){
        MobclickAgent.onPause(pContext);
    }

    public static void onPageStart(String pageName){
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName){
        MobclickAgent.onPageEnd(pageName);
    }
}
