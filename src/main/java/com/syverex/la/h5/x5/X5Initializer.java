/*
 * Startup task that prepares the X5 web engine by handing the context and a callback to
 * QbSdk.initX5Environment. Whether the engine actually loaded shows up only in the log lines the
 * callback writes.
 */
package com.syverex.la.h5.x5;

import android.content.Context;

import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.lf.init.InitTask;
import com.tencent.smtt.sdk.QbSdk;

public class X5Initializer extends InitTask {

    public X5Initializer() {
        super("腾讯x5");
    }

    @Override
    protected boolean init(Context context) throws Throwable {
        // true is returned as soon as the call comes back; the callback results are only logged
        // and never change this value.
        QbSdk.initX5Environment(context, new X5InitCallback());
        return true;
    }


    /**
     * X5内核初始化监听回调
     */
    private static class X5InitCallback implements QbSdk.PreInitCallback {
        //x5內核初始化完成的回调，为true表示x5内核加载成功
        @Override
        public void onViewInitFinished(boolean x5IsOk) {
            LogChannels.frameworkLogger.log("x5 ViewInitFinished success= %s", x5IsOk);
        }

        @Override
        public void onCoreInitFinished() {
            LogChannels.frameworkLogger.log("x5 CoreInitFinished");
        }
    }
}
