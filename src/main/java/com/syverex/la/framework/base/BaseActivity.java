/*
 * Base activity that adds Dagger injection, ButterKnife view binding and event-bus registration to
 * the LfActivity lifecycle, and records each visit in shared app state. onResume pushes the
 * activity onto ActivityStack and starts page stats; onPause pops it and ends them. onCreate and
 * onDestroy add it to and remove it from the finishing list. Requests and tasks for the activity's
 * group are cancelled on pause, restored on resume and cleared on destroy. By default injection
 * and binding are on and the event bus is off.
 */
package com.syverex.la.framework.base;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.LayoutInflaterCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.syverex.la.framework.LayoutFactoryProvider;
import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.lf.base.LfActivity;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.lf.manager.RequestGroup;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The injection, request-group and lifecycle hooks below are all keyed by getGroupName() and switched by
 * the needs* methods.
 */
public abstract class BaseActivity extends LfActivity implements HasSupportFragmentInjector {

    /**
     * Filled by AndroidInjection in initialize. It stays null when needsInjection returns false or
     * injection throws, and supportFragmentInjector handles that case.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * 初始化
     */
    @Override
    protected void initialize() {
        // Injection failures are logged and swallowed, so the activity keeps starting with its
        // @Inject fields left null.
        if (needsInjection()) {
            try {
                AndroidInjection.inject(this);
            } catch (Exception e) {
                LogChannels.frameworkLogger.error(e);
            }
        }
    }

    @Override
    public void bindView(View findView) {
        if (needsBinding()) {
            ButterKnife.bind(this, findView);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // With no injected dispatcher, because injection is off or failed, child fragments fall
        // back to the application's injector. If the application is not a BaseApplication, the
        // result is null.
        if (dispatchingFragmentInjector == null) {
            Application application = getApplication();
            if (application instanceof BaseApplication) {
                return ((BaseApplication) application).supportFragmentInjector();
            }
        }
        return dispatchingFragmentInjector;
    }

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 设置Factory
        LayoutFactoryProvider layoutInflaterFactoryCreator = AppHolder.getInstance().layoutInflaterFactoryCreator;
        // The factory is installed before super.onCreate so that it is in place before any layout
        // is inflated. A LayoutInflater accepts only one Factory2, and setting a second one
        // throws. If the creator is absent or returns null, inflation uses no custom factory.
        if (layoutInflaterFactoryCreator != null) {
            LayoutInflater.Factory2 factory = layoutInflaterFactoryCreator.createViewFactory(getDelegate());
            if (factory != null) {
                LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), factory);
            }
        }
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addToFinishing(this);
        // Registration errors are logged at verbose level and do not stop onCreate. onDestroy
        // unregisters behind the same gate, so the two calls stay paired as long as needsEventBus
        // returns a constant value.
        if (needsEventBus()) {
            try {
                EventBusFacade.register(this);
            } catch (Throwable t) {
                Log2.verbose(t);
            }
        }
    }

    /**
     * onDestroy
     */
    @CallSuper
    @Override
    protected void onDestroy() {
        if (needsEventBus()) {
            try {
                EventBusFacade.unregister(this);
            } catch (Throwable t) {
                Log2.verbose(t);
            }
        }
        ActivityStack.getInstance().removeFromFinishing(this);
        String groupName = getGroupName();
        // Clearing the group and running TaskFacade.execute for it happen only under
        // needsInjection, the same gate used by the cancel in onPause and the restore in onResume.
        if (needsInjection()) {
            RequestGroup.clear(groupName);
            TaskFacade.execute(groupName);
            LogChannels.frameworkLogger.info("cancel group groupName is %s", groupName);
        }
        KeyboardUtils.fixInputMethodLeak(this);
        super.onDestroy();
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with TaskFacade.cancel in onPause: both use the same getGroupName() group and the
        // same needsInjection gate.
        if (needsInjection()) {
            // 还原当前组请求
            TaskFacade.remove(getGroupName());
        }
        // Push here and pop in onPause keep ActivityStack's entries in step with the activity's
        // resumed state.
        ActivityStack.getInstance().pushActivity(this);
        UserAgentHelper.onPageStart(getClass().getSimpleName());
        UserAgentHelper.onResume(this);
    }

    /**
     * onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (needsInjection()) {
            // 取消当前组请求
            TaskFacade.cancel(getGroupName());
        }
        ActivityStack.getInstance().popActivity(this);
        UserAgentHelper.onPageEnd(getClass().getSimpleName());
        UserAgentHelper.onPause(this);
    }

    /**
     * 判断是否需要 注解绑定
     *
     * @return 默认true
     */
    protected boolean needsInjection() {
        // This flag also gates the request-group cancel, restore and clear in the lifecycle
        // methods, so returning false turns off both injection and that group handling.
        return true;
    }

    /**
     * 判断是否需要 view绑定
     *
     * @return 默认true
     */
    protected boolean needsBinding() {
        return true;
    }

    /**
     * 判断是否需要 事件绑定
     *
     * @return 默认false
     */
    protected boolean needsEventBus() {
        // Returning true makes onCreate register this activity with EventBusFacade and onDestroy
        // unregister it.
        return false;
    }
}
