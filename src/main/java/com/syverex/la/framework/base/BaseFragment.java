/*
 * Fragment base that adds Dagger injection, ButterKnife binding, event-bus registration and page
 * stats on top of MosesFragment's lifecycle. Requests and tasks keyed by getGroupName() are
 * cancelled in onPause, restored in onResume and cleared in onDestroy, all gated by
 * needsInjection. needsEventBus and needsBinding gate the other two features. initialize is final,
 * so subclasses can switch injection only through needsInjection.
 */
package com.syverex.la.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.lf.manager.RequestGroup;
import com.syverex.la.kernal.lf.facade.TaskFacade;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragment extends MosesFragment implements HasSupportFragmentInjector {

    /**
     * Set in onAttach before super.onAttach runs and never cleared here; it is null until the
     * first attach.
     */
    protected Context context;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Override
    protected final void initialize() {
        // Failures are logged with a hint to add dagger support instead of being thrown, which
        // leaves the @Inject fields null.
        if (needsInjection()) {
            try {
                AndroidSupportInjection.inject(this);
            } catch (Throwable t) {
                LogChannels.frameworkLogger.warn("please add dagger support", new Object[]{});
                LogChannels.frameworkLogger.error(t);
            }
        }
    }

    @Override
    public void bindView(View view) {
        if (needsBinding()) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Unlike BaseActivity there is no fallback to the application, so this returns null when
        // injection is off or has failed.
        return dispatchingFragmentInjector;
    }

    /**
     * 注册事件
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsEventBus()) {
            // Unlike BaseActivity, register and unregister errors are not caught here and
            // propagate to the caller.
            EventBusFacade.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before this cleanup, while BaseActivity does its cleanup first and
        // calls super last.
        super.onDestroy();
        if (needsEventBus()) {
            EventBusFacade.unregister(this);
        }
        if (needsInjection()) {
            RequestGroup.clear(getGroupName());
            TaskFacade.execute(getGroupName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with TaskFacade.cancel in onPause, keyed by getGroupName() and gated by
        // needsInjection.
        if (needsInjection()) {
            // 还原当前组请求
            TaskFacade.remove(getGroupName());
        }
        UserAgentHelper.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needsInjection()) {
            TaskFacade.cancel(getGroupName());
        }
        UserAgentHelper.onPageEnd(getClass().getSimpleName());
    }

    protected boolean needsInjection() {
        return true;
    }

    protected boolean needsEventBus() {
        return false;
    }

    protected boolean needsBinding() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach runs.
        this.context = context;
        LogChannels.frameworkLogger.debug("onAttach fragment %s", getClass().getSimpleName());
        super.onAttach(context);
    }
}
