/*
 * Presenter root that schedules requests through TaskFacade under a group name and a caller tag.
 * The group name comes from the parent Groupable when one is set and otherwise from this object's
 * class name, so presenters sharing a parent share a group.
 */
package com.syverex.la.kernal.lf.presenter;

import com.syverex.la.kernal.lf.callback.RequestCallback;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.constants2.Request;
import com.syverex.la.kernal.constants2.RequestTask;
import com.syverex.la.kernal.util.StackTraceUtils;

public abstract class BasePresenter implements Groupable {
    /**
     * Null when built with the no-argument constructor, which makes getGroupName fall back to the
     * runtime class name.
     */
    Groupable parent;

    protected BasePresenter() {
    }

    protected BasePresenter(Groupable parent) {
        this.parent = parent;
    }

    protected final <T> RequestTask<T> request(String callerTag, Request<T> request, RequestCallback<T> listener) {
        RequestTask<T> requestTask;
        requestTask = TaskFacade.scheduleNormal(callerTag, getGroupName(), request, listener);
        return requestTask;
    }

    /**
     * The tag comes from a fixed stack depth, so wrapping this call in another helper would make
     * the tag name that helper instead of the real caller.
     */
    protected final <T> RequestTask<T> request(Request<T> request, RequestCallback<T> listener) {
        RequestTask<T> requestTask;
        requestTask = TaskFacade.scheduleNormal(getCallerTag(), getGroupName(), request, listener);
        return requestTask;
    }

    @Override
    public String getGroupName() {
        String className;

        if (parent == null) {
            className = getClass().getName();
        } else {
            className = parent.getGroupName();
        }

        return className;
    }

    // describes the stack frame four levels up, i.e. the caller of request()
    public String getCallerTag() {
        return StackTraceUtils.getCallerName(Thread.currentThread().getStackTrace(), 4);
    }
}
