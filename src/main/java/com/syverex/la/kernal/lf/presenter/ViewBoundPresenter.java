/*
 * Presenter that holds its view through a SoftReference and never returns null from getView: it
 * falls back to createEmptyView when no view is attached or the reference has been cleared. The
 * view can be swapped with attachView and dropped with detachView, both synchronized, and
 * getGroupName prefers a group supplied by a Groupable view.
 */
package com.syverex.la.kernal.lf.presenter;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.lf.LfModules;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.mvp.ViewAttachable;
import com.syverex.la.kernal.constants2.Groupable;

import java.lang.ref.SoftReference;

public abstract class ViewBoundPresenter<T extends MvpView> extends BasePresenter implements ViewAttachable {
    protected SoftReference<T> viewRef;

    public ViewBoundPresenter(MvpView view) {
        // Any Throwable here, for example from a null view, is logged as a warning and the
        // presenter is still constructed, possibly without a view.
        try {
            attachView(view);
            view.getPresenter().register(this);
        } catch (Throwable th) {
            LfModules.ifLogger.warn("view 未实现接口", th);
        }
    }

    @Override
    public synchronized void attachView(MvpView view) {
        if (this.viewRef == null) {
            this.viewRef = new SoftReference(view);
            LfModules.ifLogger.info("%s take view on first", new Object[]{getClass().getSimpleName()});
        } else if (this.viewRef.get() != view) {
            this.viewRef = new SoftReference(view);
            LfModules.ifLogger.info("%s take view again resume", new Object[]{getClass().getSimpleName()});
        }
    }

    @Override
    public synchronized void detachView() {
        this.viewRef = null;
        LfModules.ifLogger.info("%s destroy view", new Object[]{getClass().getSimpleName()});
    }

    @NonNull
    protected T getView() {
        T t = null;
        if (this.viewRef != null) {
            t = this.viewRef.get();
        }
        if (t == null) {
            LfModules.ifLogger.warn("%s view is empty nothing will show", new Object[]{getClass().getSimpleName()});
            t = createEmptyView();
        }
        return t;
    }

    @Override
    public String getGroupName() {
        String s = null;
        T t = getView();
        if (t instanceof Groupable) {
            s = ((Groupable) t).getGroupName();
        }
        // Falls back to BasePresenter's parent or class name when the view is not Groupable or
        // reports null. getView above may already have logged a warning and built an empty view.
        if (s == null) {
            s = super.getGroupName();
        }
        LfModules.ifLogger.log("groupName is %s", new Object[]{s});
        return s;
    }

    protected abstract T createEmptyView();
}
