/*
 * Defines the contract between the message list screen and its presenter. The view receives pages,
 * an all-read signal and a load-complete report, and the presenter loads pages and marks messages
 * read. EMPTY_VIEW is a no-op view used when no real view is attached.
 */
package com.syverex.la.teacher.major.modules.message;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;

public interface MessageListContract {

    /**
     * The state onLoadComplete reports when a page request has ended.
     */
    int STATE_LOADED = -1;

    interface MessageListView extends MvpContract.View, ViewCallback {

        void showMessages(PageList<MessageEntity> list);

        void showAllRead();

        /**
         * success is false when the request returned no result.
         */
        void onLoadComplete(int state, boolean success);
    }

    interface MessageListPresenter extends MvpContract.Presenter {

        /**
         * refresh loads page 1; otherwise the next page.
         */
        void loadMessages(boolean refresh);

        /**
         * id null marks every message read.
         */
        void markRead(String id);
    }

    /**
     * Every callback does nothing. getPresenter returns null, so callers reaching this view must
     * cope with a null presenter.
     */
    MessageListView EMPTY_VIEW = new MessageListView() {
        @Override
        public void showMessages(PageList<MessageEntity> list) {
        }

        @Override
        public void showAllRead() {
        }

        @Override
        public void onLoadComplete(int state, boolean success) {
        }

        @Override
        public void setVisible(boolean visible) {
        }

        @Override
        public void showMessage(String message, Object data, boolean autoDismiss) {
        }

        @Override
        public void showTip(String tip, boolean dismissable) {
        }

        @Override
        public void handleEvent(RequestError error) {
        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };
}
