/*
 * Contract for the profile tab. The view shows user info in a brief or a detailed form and,
 * through loadArguments, handles the end of logout; the presenter loads user info and logs out.
 * EMPTY_VIEW implements every view method as a no-op and returns a null presenter;
 * HomeMinePresenter uses it as its empty view.
 */
package com.syverex.la.teacher.major.modules.home;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.teacher.base.model.entity.User;

public interface HomeMineContract {

    interface HomeMineViewContract extends MvpContract.View, ViewCallback {

        /**
         * With showDetal false, only the account is shown and the extra info group is hidden.
         */
        void showUserInfo(User user, boolean showDetal);

        /**
         * The presenter calls this once logout finishes; HomeMineFragment implements it by closing
         * all activities and opening the login screen.
         */
        void loadArguments();
    }

    interface HomeMinePresenterContract extends MvpContract.Presenter {

        void loadUserInfo();

        void logout();

    }

    HomeMineViewContract EMPTY_VIEW = new HomeMineViewContract() {
        @Override
        public void showTip(@Nullable String tipMsg, boolean canHide) {

        }

        @Override
        public void setVisible(boolean visible) {

        }

        @Override
        public void showUserInfo(User user, boolean showDetal) {

        }

        @Override
        public void loadArguments() {

        }

        @Override
        public void showMessage(String message, Object object, boolean canceledOnTouchOutside) {

        }

        @Override
        public void handleEvent(RequestError requestError) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };

}
