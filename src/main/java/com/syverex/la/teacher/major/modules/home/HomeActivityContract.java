/*
 * Contract between the home activity and its presenter: the view can show a toast and finish, and
 * the presenter handles back presses. EMPTY_VIEW does nothing in either method, returns a null
 * presenter, and is what HomePresenter hands out from createView.
 */
package com.syverex.la.teacher.major.modules.home;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface HomeActivityContract {

    interface HomeViewContract extends MvpContract.View {
        void showToast(String tips);
        void finish();
    }

    interface HomePresenterContract extends MvpContract.Presenter {
        void onBackPressed();
    }

    HomeViewContract EMPTY_VIEW = new HomeViewContract() {
        @Override
        public void showToast(String tips) {

        }

        @Override
        public void finish() {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }


    };
}
