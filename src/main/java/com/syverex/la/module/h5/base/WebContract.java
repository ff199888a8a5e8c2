/*
 * Shared contract between the web page view and its presenter. The three keys are the @Named
 * qualifiers WebPresenter uses for its injected url and flags. View2 is what the presenter calls
 * to load pages, run scripts and step back in history. Presenter holds the page's event handlers,
 * script execution, back handling and analytics binding.
 */
package com.syverex.la.module.h5.base;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.lib.h5.jscall.JsCall;

/**
 * web 相关的接口定义
 */

public interface WebContract  {
    String URL_KEY = "url";
    String NEED_SET_TOKEN_KEY = "need_set_token_to_url";
    String NEED_SEND_BACK_EVENT_KEY = "need_send_back_event";



    interface View2 extends MvpContract.View{


        void loadUrl(String url, String token, String tokenId);
        boolean tryLoadUrl(String js);

        boolean goBack();
    }

    /**
     * No-op view that WebPresenter returns from getEmptyView. Its methods return false, so callers
     * see nothing loaded or handled, and getPresenter returns null.
     */
    View2 EMPTY_VIEW_CONTRACT = new View2() {
        @Override
        public void loadUrl(String url, String token, String tokenId) {

        }

        @Override
        public boolean tryLoadUrl(String js) {
            return false;
        }

        @Override
        public boolean goBack() {
            return false;
        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }


    };

    interface Presenter extends MvpContract.Presenter {

        void unregisterEvent(String eventName);

        void fireEvent(String eventString, Object pageParam);

        void registerEvent(String eventName, String eventHandler);

        boolean executeScript(JsCall jsCall);

        void bindBridge(String url);

        void setBackEventReady();

        boolean handleBackPressed();

        void loadUrl();

    }
}
