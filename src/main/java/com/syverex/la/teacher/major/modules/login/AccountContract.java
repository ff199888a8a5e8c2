/*
 * Defines the after-login account step as an MVP pair. The presenter can raise a progress overlay,
 * while the view reports login or registration success, shows error dialogs and hides the loading
 * layer, on top of the shared MvpContract view methods. EMPTY_VIEW implements every view method as
 * a no-op.
 */
package com.syverex.la.teacher.major.modules.login;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface AccountContract {

    interface LoginUserPresenter extends MvpContract.Presenter {
        /**
         * LoginActivity calls this once a login request succeeds, with its logining text,
         * cancelable false and transparent true.
         */
        void showProgress(String msg, boolean cancelable, boolean transparent);
    }

    interface LoginUserView extends MvpContract.View, ViewCallback{

        /**
         * LoginActivity answers both success callbacks the same way, by opening the home screen
         * and closing itself.
         */
        void onLoginSucceeded();

        void onRegisterSucceeded();

        /**
         * Shows msg while the teacher's details load.
         */
        void showErrorDialog(String msg, boolean cancelable);

        /**
         * Ends the loading layer once the details request is over.
         */
        void setRlHidden(boolean hidden);
    }

    /**
     * Every method does nothing and getPresenter returns null, so code holding this view must not
     * expect a presenter from it.
     */
    LoginUserView EMPTY_VIEW = new LoginUserView() {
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
        public void handleEvent(RequestError reason) {

        }

        @Override
        public void onLoginSucceeded() {

        }

        @Override
        public void onRegisterSucceeded() {

        }

        @Override
        public void showErrorDialog(String msg, boolean cancelable) {

        }

        @Override
        public void setRlHidden(boolean hidden) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };

}
