/*
 * Declares the login screen's MVP pair. The presenter validates account and password, and the view
 * shows field errors tagged with a LogiErrorDef code, fills an account, starts the loading step,
 * closes, and reports failures through EventTracker.track. EMPTY_VIEW implements all of these,
 * plus the inherited view methods, as no-ops.
 */
package com.syverex.la.teacher.major.modules.login;

import android.support.annotation.Nullable;
import android.text.Editable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.teacher.base.track.EventTracker;

/**
 * 登录页功能
 * 1.输入判断；2.登录；3.显示统一提示或错误提示
 */
public interface LoginContract {
    interface LoginView extends MvpContract.View, ViewCallback, EventTracker{

        /**
         * type is one of the account codes 1 to 3 and message a string resource id; the password
         * variant below gets codes 4 or 5 from LoginPresenterImpl.
         */
        void showAccountError(@LogiErrorDef int type, int message);

        void showPasswordError(@LogiErrorDef int type, int message);

        void close();

        void showLoading();

        void fillAccount(String account);
    }

    interface LoginPresenter extends MvpContract.Presenter{
        /**
         * Takes the raw Editables, so trimming and every check happen in the presenter.
         */
        void validateInput(Editable account, Editable pwd);
    }

    /**
     * getPresenter returns null here, so callers must not expect a presenter from this view.
     */
    LoginView EMPTY_VIEW = new LoginView() {


        @Override
        public void track(String errorInfo, String handleSource) {

        }

        @Override
        public void handleEvent(RequestError reason) {

        }

        @Override
        public void showAccountError(int type, int message) {

        }

        @Override
        public void showPasswordError(int type, int message) {

        }

        @Override
        public void close() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void fillAccount(String account) {

        }

        @Override
        public void showMessage(String msg, Object from, boolean cancelable) {

        }

        @Override
        public void showTip(@Nullable String msg, boolean cancelable) {

        }

        @Override
        public void setVisible(boolean focal) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };

}
