/*
 * Defines both sides of the registration screen. The presenter receives user actions: back, send
 * code, register and go to login. The view receives results: toasts, dialogs, the countdown,
 * navigation and closing. EMPTY_VIEW is a do-nothing view that a presenter can call when no real
 * screen is in use.
 */
package com.syverex.la.teacher.major.modules.register;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.kernal.constants2.RequestError;

public interface RegisterContract {
    /**
     * Every method here is a no-op, so calls on this view are silently dropped.
     */
    RegisterContract.RegisterViewContract EMPTY_VIEW = new RegisterContract.RegisterViewContract() {

        @Override
        public void close() {

        }

        @Override
        public void showToast(String message) {

        }

        @Override
        public void navigateToLogin(String phone) {

        }

        @Override
        public void startCountDown() {

        }

        @Override
        public void showDialog(String code, String message) {

        }

        @Override
        public void showMessage(String message, Object data, boolean flag) {

        }

        @Override
        public void showTip(@Nullable String tip, boolean enabled) {

        }

        @Override
        public void setVisible(boolean visible) {

        }

        @Override
        public void handleEvent(RequestError error) {

        }

        @Override
        public MvpPresenter getPresenter() {
            // Returns null, so a caller asking the empty view for its presenter gets none.
            return null;
        }
    };

    public interface RegisterPresenterContract extends MvpContract.Presenter {
        void onBackClick();

        void requestVerifyCode(String phone);

        /**
         * The activity trims all three arguments before calling this.
         */
        void register(String phone, String verifyCode, String password);

        void onLoginClick(String phone);
    }

    public interface RegisterViewContract extends MvpContract.View, ViewCallback {
        void showToast(String message);

        void showDialog(String code, String message);

        void close();

        /**
         * Carries the phone on to the login screen.
         */
        void navigateToLogin(String phone);

        void startCountDown();
    }
}
