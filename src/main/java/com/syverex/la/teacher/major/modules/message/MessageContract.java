/*
 * Defines the view and presenter contracts for the unread message count, the key that names the
 * injected list of message types, and a shared no-op view.
 */
package com.syverex.la.teacher.major.modules.message;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface MessageContract {

    String MESSAGE_TYPES_KEY = "MESSAGE_TYPES";

    interface MessageContractView extends MvpContract.View {

        void showUnreadCount(@Nullable Integer totalCount);

    }

    interface MessageContractPresenter extends MvpContract.Presenter {

        void loadMessages(boolean showLoading);

    }


    /**
     * Shared view whose methods do nothing and whose getPresenter returns null;
     * MessageListPresenter returns it from createEmptyView.
     */
    MessageContractView EMPTY_VIEW = new MessageContractView(){


        @Override
        public void showUnreadCount(@Nullable Integer totalCount) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };
}
