/*
 * Dialog-fragment base with the same injection, binding and request-group handling as
 * BaseFragment, but with fewer switches. Injection is gated by loadArguments, ButterKnife binding
 * always runs, and the group cancel in onPause, restore in onResume and clear in onDestroy run
 * unconditionally for getGroupName(). Event-bus registration follows needsEventBus and is off by
 * default. It extends LfDialogFragment directly, so none of MosesFragment's stats handling
 * applies.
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
import com.syverex.la.kernal.lf.base.LfDialogFragment;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.lf.manager.RequestGroup;
import com.syverex.la.kernal.lf.facade.TaskFacade;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragmentDialog extends LfDialogFragment implements HasSupportFragmentInjector {

    protected Context context;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Override
    protected final void initialize() {
        // A false loadArguments skips only the injection. Injection errors are logged and
        // swallowed, leaving the @Inject fields null.
        if (loadArguments()) {
            try {
                AndroidSupportInjection.inject(this);
            } catch (Throwable t) {
                LogChannels.frameworkLogger.error(t);
            }
        }
    }

    @Override
    public void bindView(View view) {
        // Every call binds; there is no needsBinding switch as in BaseFragment.
        ButterKnife.bind(this, view);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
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
            EventBusFacade.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBusFacade.unregister(this);
        }
        // Clear and execute run even when loadArguments skipped injection.
        RequestGroup.clear(getGroupName());
        TaskFacade.execute(getGroupName());
    }

    @Override
    public void onResume() {
        // The remove here and the cancel in onPause run unconditionally for the same getGroupName()
        // group.
        super.onResume();
        // 还原当前组请求
        TaskFacade.remove(getGroupName());
        UserAgentHelper.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消当前组请求
        TaskFacade.cancel(getGroupName());
        UserAgentHelper.onPageEnd(getClass().getSimpleName());
    }

    protected boolean loadArguments() {
        return true;
    }

    protected boolean needsEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Assigned before super.onAttach runs and not cleared here.
        this.context = context;
        super.onAttach(context);
    }
}
