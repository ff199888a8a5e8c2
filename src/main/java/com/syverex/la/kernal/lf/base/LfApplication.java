/*
 * Base application whose onCreate first initialises AppContext with itself, then finds the current
 * process name and whether this is the main process and passes both to the subclass's onInit. The
 * container field is filled by ContainerInjector, not here.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Application;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.util.thread.ThreadUtils;

import javax.inject.Inject;

public abstract class LfApplication extends Application {
    @Inject
    ServiceLocator container;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        String processName = ThreadUtils.getProcessName(this);
        onInit(ThreadUtils.isMainProcess(this), processName);
    }

    /**
     * 初始化
     *
     * @param isMainApp   是否主进程
     * @param processName 进程名字
     */
    protected abstract void onInit(boolean isMainApp, String processName);
}
