/*
 * Application base that does its setup only in the main process. It runs the hooks preInit,
 * initComponent and postInit in that order, then publishes the injected environment, queues the
 * injected init tasks and starts the log uploader. initComponent has to build the Dagger component
 * and inject this object, because the fields read afterwards (nowEnv, inits) and every injector
 * getter depend on it. The four getters hand the injected dispatchers to activities, services,
 * support fragments and BroadcastReceiverType objects. Sub-processes skip all of this.
 */
package com.syverex.la.framework.base;

import android.app.Activity;
import android.app.Service;
import android.preference.PreferenceManager;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.framework.log.LogUploadManager;
import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.dagger.HasInjectAbleInjector;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.init.InitManager;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.kernal.lf.preference.PreferenceStore;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Set;

import javax.inject.Inject;

@SuppressWarnings({"unused"})
public abstract class BaseApplication extends LfApplication implements HasInjectAbleInjector,
        HasActivityInjector, HasServiceInjector, HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Inject
    DispatchingAndroidInjector<BroadcastReceiverType> dispatchingInjectAble;

    // Published to EnvHolder in onInit. If it is still null at that point, EnvHolder.getEnv falls
    // back to OnlineEnv.ONLINE.
    @Inject
    ConfigSource nowEnv;

    @Inject
    AppHolder daggerHelper;

    @Inject
    Set<InitTask> inits;

    @Override
    @CallSuper
    protected void onInit(boolean isMainProcess, String subProcessName) {
        if (isMainProcess) {
            preInit();

            // 初始化需要依赖注入
            initComponent();

            postInit();

            // 设置当前环境
            EnvHolder.setEnv(nowEnv);

            // All injected tasks are added before runPeriod is called for PRIORITY_NONE, with this
            // application passed in.
            InitManager.getInstance().addTasks(inits);
            InitManager.getInstance().runPeriod(this, InitTask.PRIORITY_NONE);

            // Log upload: started now, then paused while activities are shown and restarted after
            // the last one (ActivityStack tells it).
            LogUploadManager logUpload = LogUploadManager.getInstance(this,
                    PreferenceStore.of(PreferenceManager.getDefaultSharedPreferences(this)));
            // The uploader is registered as an ActivityStack listener before start, so it is
            // already attached when activities begin the push and pop calls made in BaseActivity.
            ActivityStack.getInstance().addListener(logUpload);
            logUpload.start();
        }
    }

    /**
     * 前置初始化
     */
    protected void preInit() {
    }

    /**
     * 后置初始化
     */
    protected void postInit() {
    }

    /**
     * 初始化依赖注入
     */
    public abstract void initComponent();

    // This and the other three injector getters return null until initComponent has injected this
    // object.
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiverType> injectAbleInjector() {
        return dispatchingInjectAble;
    }
}
