/*
 * Base presenter for MVP views. It adds string lookup through AppContext, scheduling of
 * MainThreadTask requests through TaskFacade, and EventBus registration tied to the lifecycle that
 * a subclass can switch on. Requests are tagged with the calling method's name and with either the
 * presenter's own group or the default group. onCreate registers and onDestroy unregisters only
 * when isEventBusEnabled returns true, so subclasses must keep calling super in both.
 */
package com.syverex.la.framework.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.presenter.ActivityPresenter;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.constants2.RequestTask;
import com.syverex.la.kernal.constants2.Request;
import com.syverex.la.kernal.constants2.RequestListener;
import com.syverex.la.kernal.util.StackTraceUtils;

/**
 * <pre>
 *     desc: 基础Presenter
 * </pre>
 */
public abstract class BasePresenter<V extends MvpView> extends ActivityPresenter<V> {

    protected boolean enabled = true;

    public BasePresenter(V view) {
        super(view);
    }

    @Override
    public String getCallerTag() {
        return StackTraceUtils.getCallerName(Thread.currentThread().getStackTrace(), 4);
    }

    public static String getString(int resId){
        return AppContext.getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return AppContext.getString(resId, args);
    }

    public final <T> RequestTask<T> request(MainThreadTask<T> task) {
        // The same task object is passed as both the Request and its RequestListener, so the task
        // must implement both; otherwise the casts throw ClassCastException.
        return TaskFacade.scheduleNormal(getCallerTag(), getGroupName(), (Request) task, (RequestListener) task);
    }

    public final <T> RequestTask<T> requestInDefaultGroup(MainThreadTask<T> task) {
        return TaskFacade.scheduleNormal(getCallerTag(), Groupable.DEFAULT_GROUP.getGroupName(), (Request) task,
                (RequestListener) task);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        // isEventBusEnabled is checked here and checked again in onDestroy. It must return the
        // same value for the presenter's whole life, or registration and unregistration go out of
        // step.
        if (isEventBusEnabled()) {
            EventBusFacade.register(this);
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBusFacade.unregister(this);
        }
    }

    /**
     * 是否启用EventBus
     */
    protected boolean isEventBusEnabled() {
        // Off by default; a subclass overrides this to return true.
        return false;
    }

}
