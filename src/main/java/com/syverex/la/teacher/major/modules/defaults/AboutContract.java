/*
 * Declares the view and presenter types for the about screen, together with a shared view that
 * does nothing.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.kernal.constants2.RequestError;

/**
 * 关于界面的接口
 */

public interface AboutContract {
    /**
     * Null-object view whose methods are all empty and whose getPresenter returns null;
     * AboutPresenterImpl hands it out from createEmptyView. As an interface field it is static and
     * final, so a single instance is shared.
     */
    AboutView emptyView = new AboutView() {
        @Override
        public void showVersion(String version) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }

        @Override
        public void handleEvent(RequestError e) {

        }

        @Override
        public void showMessage(String exception, Object target, boolean force) {

        }

        @Override
        public void showTip(@Nullable String msg, boolean isLoading) {

        }

        @Override
        public void setVisible(boolean visible) {

        }
    };

    interface AboutView extends MvpContract.View, ViewCallback {
        void showVersion(String version);
    }

    interface AboutPresenter extends MvpContract.Presenter {
    }
}
