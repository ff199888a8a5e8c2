/*
 * Shared by the web view activity and presenter. It holds the Intent extra keys that IntentBuilder
 * writes and that name the presenter's injected fields, the view and presenter interfaces, and a
 * do-nothing view.
 */
package com.syverex.la.h5;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;

public interface WebviewContract {

    String KEY_URL = "URL";
    String KEY_DEFAULT_TITLE = "DEFAULT_TITLE";

    /**
     * 标识是否自动设置标题(自动根据网页内容)
     */
    String KEY_AUTO_SET_TITLE = "AUTO_SET_TITLE";
    String KEY_SHOW_HEAD = "SHOW_HEAD";


    /**
     * 标识是否看自动设置token
     */
    String KEY_NEED_TOKEN = "NEED_TOKEN";

    /**
     * 该页面是否是广播过来的页面
     */
    String KEY_FROM_BROADCAST = "isFromBroadCast";

    /**
     * 该页面是否需要处理文件选择事件
     */
    String KEY_NEED_FILE_CHOOSE = "needSupportFileChoose";

    String KEY_SEND_BACK_EVENT = "WEBVIEW_NEED_SEND_BACK_EVENT";


    /**
     * setHeader is called by the presenter in onCreate with the header flag and the default title.
     */
    interface View2 extends MvpContract.View, ViewCallback {
        void setHeader(boolean show, String title);
    }

    interface Presenter extends MvpContract.Presenter {

        /**
         * Arguments for the WebviewFragment; the activity asks for them only on a fresh start.
         */
        Bundle buildArguments();

        /**
         * Decides the activity's canHandleBack.
         */
        boolean isFromBroadcast();

        /**
         * Decides whether page title values from onValue replace the header title.
         */
        boolean isAutoSetTitle();
    }


    /**
     * View whose methods do nothing and whose getPresenter returns null; WebviewPresenter returns
     * it from createEmptyView.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void setHeader(boolean show, String title) {

        }

        @Override
        public void handleEvent(RequestError t) {

        }


        @Override
        public void setVisible(boolean visible) {

        }

        @Override
        public void showMessage(String msg, Object target, boolean lengthLong) {

        }

        @Override
        public void showTip(@Nullable String text, boolean show) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };

}
