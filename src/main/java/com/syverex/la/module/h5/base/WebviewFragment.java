/*
 * Fragment that hosts a Tencent SDK WebView and serves as the presenter's View2 and as the page's
 * H5Host. createView builds the KklWebview in code and exposes each injected protocol handler to
 * page JavaScript under its map key. onViewCreated2 installs the chrome and web clients and then
 * asks the presenter to load. loadUrl syncs token cookies for the url's host before loading,
 * tryLoadUrl runs presenter scripts on the UI thread, and goBack walks history. JS calls pass
 * through the presenter's throttle, and native requests go to the "mainPlugin" handler. Lifecycle
 * callbacks send pause and resume events to the page and tear the WebView down on destroy.
 */
package com.syverex.la.module.h5.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syverex.la.framework.base.BaseFragment;
import com.syverex.la.kernal.eventbus.Subscriber;
import org.greenrobot.eventbus.Subscribe;
import com.syverex.la.kernal.lf.view.ViewInflater.LayoutCreator;
import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.lib.dispatch.Request;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.StateListener;
import com.syverex.la.lib.h5.ValueListener;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;
import com.syverex.la.module.h5.base.event.WebContentLoadedEvent;
import com.syverex.la.module.h5.base.impl.ExternalSchemeWebViewClient;
import com.syverex.la.module.h5.base.impl.FileChooserChromeClient;
import com.syverex.la.module.h5.base.impl.KklWebview;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.scheme.ThirdPartyIntentResolver;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * web view
 */

public  class WebviewFragment extends BaseFragment implements
        LayoutCreator, H5Host, WebContract.View2 {


    /**
     * Null until createView runs; several methods check for null and then do nothing.
     */
    KklWebview webView;

    /**
     * May be null; FileChooserChromeClient then receives null as its chooser callback.
     */
    @Nullable @Inject FileChooserCallback fileChooseControl;
    /**
     * Each key becomes the JavaScript object name under which its handler is reachable from the
     * page.
     */
    @Inject Map<String, AbstractProtocolHandler> pluginMap;
    @Inject @Named("mainPlugin") AbstractProtocolHandler webPlugin;
    @Inject DispatchingAndroidInjector<RequestInvoker> protocolInstanceInjector;
    @Inject WebContract.Presenter presenter;
    @Inject ThirdPartyIntentResolver urlParser;

    public DispatchingAndroidInjector<RequestInvoker> getProtocolInstanceInjector() {
        return protocolInstanceInjector;
    }

    @Override
    public int getRootLayoutId() {
        // No layout resource is used; the root view comes from createView.
        return -1;
    }

    /**
     * Captured in onAttach, which runs before createView, only when the host context implements
     * the interface.
     */
    StateListener webloadListener;
    ValueListener titleListener;

    @Override
    public final View createView(int rootId) {
        webView = new KklWebview(getContext());
        if (webloadListener != null)
            webView.setWebloadListener(webloadListener);
        if(titleListener != null)
            webView.setOnReceivedTitleListener(titleListener);

        // With addJavascriptInterface, a handler under key "k" is reachable from page script as
        // the global object k.
        for (Map.Entry<String, AbstractProtocolHandler> entry : pluginMap.entrySet()) {
            String key = entry.getKey();
            AbstractProtocolHandler plugin = entry.getValue();
            webView.addJavascriptInterface(plugin, key);
        }
        return webView;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState){
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(fileChooseControl);
        webView.setWebChromeClient(chromeClient);

        // Every page start is forwarded to bindBridge, so the analytics custom event follows
        // navigation.
        ExternalSchemeWebViewClient webViewClient = new ExternalSchemeWebViewClient(urlParser){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenter.bindBridge(url);

            }
        };
        webView.setWebViewClient(webViewClient);

        // Loading starts only after both clients are installed, so the first page is handled by
        // them.
        presenter.loadUrl();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateListener)
            webloadListener = (StateListener) context;
        if(context instanceof ValueListener) {
            titleListener = (ValueListener) context;
        }
    }

    @Override
    public void onDestroy() {
        // The view is removed from its parent before destroy, so it is not destroyed while still
        // in the view hierarchy.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if(parent instanceof ViewGroup){
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView.removeAllViews();
        }
        super.onDestroy();

        // The listeners point at the host context and are cleared so the fragment no longer
        // references it.
        webloadListener = null;
        titleListener = null;
    }


    @Subscriber
    public void onReload(int deviceId) {
        webView.reload();
    }

    /**
     * Removes all session and persistent cookies, then sets only the two token pairs for the given
     * host. When logged out, both values are "". Any exception is printed and loading still goes
     * ahead.
     */
    private void syncCookies(String url, String token, String tokenId) {
        if(webView != null) {
            try {
                // The sync manager must exist before getInstance().sync() can be called below.
                CookieSyncManager.createInstance(getActivity());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(webView, true);

                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();

                cookieManager.setCookie(url, token);
                cookieManager.setCookie(url, tokenId);
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String extractHost(String url) {
        Uri uri;
        if(url == null) {
            return null;
        }
        uri = Uri.parse(url);
        String ret = uri.getAuthority();
        return ret != null ? ret : url;
    }

    public void onPageEvent(String eventString, String
            paramString) {
    }

    public String getCurrentUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    @Override
    public void loadUrl(String url, String token, String tokenId) {
        if(webView != null) {
            H5Logger.logger.info("start load url:%s", url);

            // Cookies are set before loading so the first request for the page already carries
            // them.
            syncCookies(extractHost(url), token, tokenId);

            webView.loadUrl(url);
        }
    }

    /**
     * Receives scripts from the presenter's throttle, which may call from a non-UI thread. The
     * load is then posted to the UI thread, so true means the load was scheduled on an existing
     * WebView, not that it finished.
     */
    @Override
    public boolean tryLoadUrl(final String url) {
         if(webView != null) {
             if(ThreadUtils.isMainThread()) {
                 webView.loadUrl(url);
                 H5Logger.logger.info("start load url:%s", url);
             } else {
                 ThreadUtils.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         webView.loadUrl(url);
                         H5Logger.logger.info("start load url:%s", url);
                     }
                 });
             }
             return true;
         }
        return false;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * Goes through the presenter, so the 2048-char limit and the 50 ms spacing apply.
     */
    @Override
    public boolean executeJsCall(final JsCall jsCall) {
        return presenter.executeScript(jsCall);
    }



    /**
     * An unsupported protocol is logged and, like a missing plugin, yields
     * DispatchResult.failure().
     */
    @Override
    public Response newResponse(Request request) {
        if (webPlugin != null) {
            try {
                return webPlugin.dispatch(request);
            } catch (NotSupportProtocolException e) {
                H5Logger.logger.error(e);
            }
        }
        return DispatchResult.failure();
    }

    @Override
    public void onActivityResult(int code, int respCode, Intent data) {
        super.onActivityResult(code, respCode, data);

        // Warns when there is no plugin or the plugin reports it did not handle this request code.
        if((webPlugin != null ? !webPlugin.onActivityResult(code, respCode, data) : true)) {
            H5Logger.logger.warn("此code无返回对应的协议,code= %d", code);
        }
    }

    @Override
    public void onPause() {
        // The page receives "viewOnPause" only if it registered a handler for it through
        // evaluateJs.
        presenter.fireEvent("viewOnPause", null);

        if (webView != null) {
            webView.onPause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        presenter.fireEvent("viewOnResume", null);

        if (webView != null) {
            webView.onResume();
        }
        super.onResume();

    }

    /**
     * In this host, evaluateJs registers a page event handler under eventName, and loadUrl(String)
     * unregisters it; neither runs a script or loads a page.
     */
    @Override
    public void evaluateJs(String eventName, String script) {
        presenter.registerEvent(eventName, script);

    }

    @Override
    public void loadUrl(String eventName) {
        presenter.unregisterEvent(eventName);

    }

    public void notifyBackEventReady(){
        presenter.setBackEventReady();

    }

    /**
     * An event-bus notice that content loaded has the same effect as notifyBackEventReady.
     */
    @Subscribe
    public void onWebLaded(WebContentLoadedEvent webLoadEvent){
        presenter.setBackEventReady();

    }

    /**
     * True when a back script was accepted or a history step was taken.
     */
    public boolean canHandleBack() {
        return presenter.handleBackPressed();
    }

    /** Registers for the page's load event (onWebLaded). */
    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    public boolean goBack() {
        // Returns false when there is no history, leaving the back press to the caller; loading
        // stops before stepping back.
        boolean handled = false;
        if(webView != null) {
            if(webView.canGoBack()) {
                webView.stopLoading();

                webView.goBack();
                handled = true;
            }
        }
        return handled;
    }

}
