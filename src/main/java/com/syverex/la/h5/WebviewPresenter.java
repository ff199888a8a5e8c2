/*
 * Holds the web page's launch options, each injected under its WebviewContract key, and hands them
 * out. The URL, token flag and back-event flag go into the fragment arguments. The header flag and
 * default title go to the view in onCreate. The auto-title and broadcast flags are returned on
 * request, and createEmptyView supplies WebviewContract's do-nothing view.
 */
package com.syverex.la.h5;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.annotation.ParamName;
import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.mvp.MvpView;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 主webview的presenter
 *
 */

public class WebviewPresenter extends BasePresenter implements WebviewContract.Presenter {


    @Inject
    @Named(WebviewContract.KEY_DEFAULT_TITLE)
    @ParamName(WebviewContract.KEY_DEFAULT_TITLE)
    @Nullable
    protected String defaultTitle;

    @Inject
    @Named(WebviewContract.KEY_SHOW_HEAD)
    @ParamName(WebviewContract.KEY_SHOW_HEAD)
    protected boolean showHeader;

    // true  则会在h5中收到onValue回调,设置标题使用 ValueListener
    @Inject
    @Named(WebviewContract.KEY_AUTO_SET_TITLE)
    @ParamName(WebviewContract.KEY_AUTO_SET_TITLE)
    protected boolean autoSetTitle;

    // 是否来自广播的转发页
    @Inject
    @Named(WebviewContract.KEY_FROM_BROADCAST)
    @ParamName(WebviewContract.KEY_FROM_BROADCAST)
    protected boolean isFromBroadcast;

    @Inject
    @Named(WebviewContract.KEY_URL)
    @ParamName(WebviewContract.KEY_URL)
    @Nullable
    protected String url;


    @Inject
    @Named(WebviewContract.KEY_SEND_BACK_EVENT)
    @ParamName(WebviewContract.KEY_SEND_BACK_EVENT)
    protected boolean needSendBackEvent;


    @Inject
    @Named(WebviewContract.KEY_NEED_TOKEN)
    @ParamName(WebviewContract.KEY_NEED_TOKEN)
    protected boolean needSetTokenToUrl;


    @Inject
    public WebviewPresenter(WebviewContract.View2 view2) {
        super(view2);
    }

    @Override
    public Bundle buildArguments() {
        Bundle bundle = new Bundle();
        // Fragment argument keys differ from the Intent keys: "URL" becomes "url" and NEED_TOKEN
        // becomes "need_set_token_to_url", so the fragment must read these lowercase names.
        bundle.putString("url", url);
        bundle.putBoolean("need_set_token_to_url", needSetTokenToUrl);
        bundle.putBoolean("need_send_back_event", needSendBackEvent);
        return bundle;
    }

    @Override
    public boolean isAutoSetTitle() {
        return autoSetTitle;
    }


    @Override
    public boolean isFromBroadcast() {
        return isFromBroadcast;
    }

    @Override
    protected MvpView createEmptyView() {
        return getDefaultView();
    }

    /**
     * Subclasses can override this to supply a different default view.
     */
    protected WebviewContract.View2 getDefaultView() {
        return WebviewContract.EMPTY_VIEW;
    }


    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        // The header is set after the base onCreate; the cast below needs getView to return a
        // WebviewContract.View2, either the bound activity or EMPTY_VIEW.
        super.onCreate(savedInstanceState, extras);
        ((WebviewContract.View2) getView()).setHeader(showHeader, defaultTitle);
    }


}
