/*
 * Declares the feedback screen's view callbacks, its presenter with a single submit call, and a
 * shared view that ignores every call.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.support.annotation.Nullable;
import android.text.Editable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.kernal.constants2.RequestError;

public interface FeedbackContract {
    /**
     * Every method is empty and getPresenter returns null; FeedbackPresenterImpl returns this
     * instance from createEmptyView. As an interface field it is static and final and shared by
     * every user.
     */
    FeedbackView emptyView = new FeedbackView() {
        @Override
        public void showToast(String tips) {

        }

        @Override
        public void showWarning(String tips) {

        }

        @Override
        public void onSubmitSuccess(String tips) {

        }

        @Override
        public void showError(String tips) {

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

    interface FeedbackView extends MvpContract.View, ViewCallback {
        /**
         * The presenter calls showToast for empty input, showWarning for input that is too long
         * and showError for a logged-out user. onSubmitSuccess follows a successful request.
         */
        void showToast(String tips);

        void showWarning(String tips);

        void onSubmitSuccess(String tips);

        void showError(String tips);

    }

    interface FeedbackPresenter extends MvpContract.Presenter {
        void submit(Editable text);
    }
}
