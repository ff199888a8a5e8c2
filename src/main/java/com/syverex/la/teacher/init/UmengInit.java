/*
 * Startup task that configures Umeng analytics. It reads the app key from manifest meta-data and
 * takes the channel from UserAgentHelper. It then initialises UMConfigure for a phone device and
 * sets MobclickAgent's scenario, debug mode and page collection mode.
 */
package com.syverex.la.teacher.init;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.init.InitTask;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengInit extends InitTask {

    public UmengInit() {
        super("umeng");
    }

    @Override
    protected boolean init(Context application) throws Throwable {
        // If the meta-data lookup throws NameNotFoundException, the key keeps this initial value,
        // the stack trace is printed, and initialisation still goes ahead.
        String appKey = "";
        try {
            appKey = UserAgentHelper.getMetaData("UMENG_APPKEY");
            LogChannels.frameworkLogger.d("UMENG_APPKEY: %s", appKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean isDebug = DebugState.isDebuggable();
        String umengChannelID = UserAgentHelper.getChannel();
        LogChannels.frameworkLogger.d("now umeng is %s debug mode, chennel is %s", isDebug ? "in" : "not in", umengChannelID);
        // Started with the app key, the channel from UserAgentHelper and the normal scenario type.
        UMConfigure.init(application, appKey, umengChannelID, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Debug mode follows the build's debuggable state, which is read again here instead of
        // reusing isDebug.
        MobclickAgent.setDebugMode(DebugState.isDebuggable());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        return true;
    }
}
