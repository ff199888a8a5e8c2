/*
 * Presenter that reads the app's version name when it is created and passes it to the view.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.os.Bundle;

import com.valvotro.moses2.support.converter.DeviceUtils;
import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.MvpView;

import javax.inject.Inject;

/**
 * 关于界面的实现
 */

public class AboutPresenterImpl extends BasePresenter implements AboutContract.AboutPresenter{
    @Override
    protected MvpView createEmptyView() {
        // Supplies AboutContract.emptyView through the overridable getEmptyView, so a subclass can
        // return a different empty view.
        return getEmptyView();
    }

    @Inject
    public AboutPresenterImpl(AboutContract.AboutView view) {
        super(view);
    }

    protected AboutContract.AboutView getEmptyView() {
        return AboutContract.emptyView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        // The base onCreate runs first, then the version name is read through the application
        // context. The cast to AboutView needs getView to return an AboutView; both the injected
        // view and emptyView are one.
        super.onCreate(savedInstanceState, extras);
        String version = DeviceUtils.getAppVersionName(AppContext.getContext());
        ((AboutContract.AboutView) getView()).showVersion(version);
    }
}
