/*
 * Presenter that drives a web page. loadUrl builds token cookie strings from the user session and
 * hands them with the url to the view. Page code registers named event handlers, and fireEvent
 * turns them into JsCall scripts. Every script passes through executeScript, which drops long
 * scripts and spaces the rest at least 50 ms apart on one shared timestamp. Back presses go to a
 * page script once the page signals readiness, otherwise to the view's history. bindBridge keeps
 * one analytics custom event open per current url, closed in onStop and reopened in onRestart.
 */
package com.syverex.la.module.h5.base;

import android.text.TextUtils;

import com.syverex.la.framework.UserSession;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.config.LogChannels;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.syverex.la.lib.h5.script.JsUtils;
import com.syverex.la.module.h5.base.scheme.UrlTokenAppender;
import com.valvotro.moses.MosesFacade;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * root presenter
 */

public class WebPresenter extends BasePresenter implements WebContract.Presenter {

    /**
     * Minimum gap, in milliseconds, between two script runs in throttleScript.
     */
    private static final int MIN_INTERVAL_MS = 50;

    @Inject @Named(WebContract.URL_KEY) protected @Nullable String url;
    @Inject @Named(WebContract.NEED_SET_TOKEN_KEY) protected boolean setTokenToUrl;
    /**
     * Field injection runs after construction, so the injected value replaces this initializer.
     */
    @Inject @Named(WebContract.NEED_SEND_BACK_EVENT_KEY) protected boolean needSendBackEvent = true;
    /**
     * Created lazily on the first registerEvent; while null, fireEvent treats every event as
     * unregistered.
     */
    private Map<String, String> callbackMap;
    /**
     * Earliest time in ms at which the next script may run; the initial -1 makes the first script
     * run at once.
     */
    private long lastScriptTime = -1;
    /**
     * Stays false until setBackEventReady, so back presses go to the view history before then.
     */
    private boolean backEventReady = false;
    /**
     * Url of the currently open custom event; null until bindBridge first gets a non-empty url.
     */
    private String bridgeName = null;

    @Override
    protected MvpView createEmptyView() {
        return getEmptyView();
    }


    @Inject
    public WebPresenter(WebContract.View2 view) {
        super(view);
    }


    protected WebContract.View2 getEmptyView(){
        return WebContract.EMPTY_VIEW_CONTRACT;
    }

    @Override
    public void loadUrl() {
        // A null or empty url loads nothing and leaves the view untouched.
        if(!TextUtils.isEmpty(url)){
            UserSession userSession = AppHolder.getInstance().appInterface.getUserSession();
            StringBuilder token = new StringBuilder();
            StringBuilder tokenId = new StringBuilder();

            // When logged out, both builders stay empty and the view receives "" for token and
            // tokenId; otherwise each holds a pair such as "kaikela_token=<token>".
            if (userSession.isLogin()) {
                token.append("kaikela_token").append("=").append(userSession.token());
                tokenId.append("kaikela_token_id").append("=").append(userSession.tokenId());
            }

            // The rewritten url is stored back in the field, so later calls start from the
            // appended form.
            if(setTokenToUrl){
                url = UrlTokenAppender.appendToken(url);
            }

            ((WebContract.View2) getView()).loadUrl(url, token.toString(), tokenId.toString());

        }
    }


    @Override
    public void registerEvent(String eventName, String eventHandler) {
        if (callbackMap == null) {
            callbackMap = new HashMap<>();
        }

        // A null name or handler is ignored; registering a name again replaces its earlier
        // handler.
        if (eventName != null && eventHandler != null) {
            callbackMap.put(eventName, eventHandler);
        }
    }

    @Override
    public void unregisterEvent(String eventName) {
        if (callbackMap != null) {
            callbackMap.remove(eventName);
        }
    }

    @Override
    public void fireEvent(String eventName, Object pageParam) {
        if (callbackMap == null) {
            LogChannels.frameworkLogger.debug("callbackHandler is empty,event is not called");
            return;
        }

        if (!callbackMap.containsKey(eventName)) {
            LogChannels.frameworkLogger.debug("not register event ,eventname=%s", eventName);
            return;
        }

        String callbackName = callbackMap.get(eventName);

        // The payload always carries eventName and carries args only when pageParam is non-null.
        // For example, fireEvent("viewOnPause", null) calls the registered handler with
        // {eventName: "viewOnPause"}.
        Map<String, Object> result = new HashMap<>();
        result.put("eventName", eventName);
        if (pageParam != null) {
            result.put("args", pageParam);
        }
        JsCall jsCall = JsCall.create(callbackName, result);

        executeScript(jsCall);
    }

    @Override
    public boolean executeScript(JsCall jsCall) {
        // Returns true only when a script was built and is shorter than 2048 chars; true means
        // accepted into the throttle, not yet run.
        boolean result = false;

        String script = JsUtils.buildJavascript(jsCall);

        if(script != null) {
            if(script.length() >= 2048) {
                H5Logger.logger.warn("call script error.length>=2048");
            } else {
                throttleScript(script);
                result = true;
            }
        }

        return result;
    }

    // runs scripts at least MIN_INTERVAL_MS apart, delaying the later ones
    private synchronized void throttleScript(final String script) {
        long now = System.currentTimeMillis();
        // A positive dur means an earlier script has reserved a slot in the future. Example: the
        // first script at now=1000 runs at once and sets 1050. A second at 1010 gets dur=40, sets
        // 1100 and runs at 1050. A third at 1020 gets dur=80 and runs at 1100.
        long dur = lastScriptTime - now;
        if(dur <= 0) {
            lastScriptTime = now + MIN_INTERVAL_MS;
            ((WebContract.View2) getView()).tryLoadUrl(script);
        } else {
            lastScriptTime += MIN_INTERVAL_MS;
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WebContract.View2) getView()).tryLoadUrl(script);
                }
            }, dur);
        }
    }

    @Override
    public void setBackEventReady() {
        backEventReady = true;
    }

    @Override
    public boolean handleBackPressed() {
        // Both conditions must hold; the result is whether the back script was accepted, not
        // whether the page handled it.
        if (backEventReady && needSendBackEvent) {
                return executeScript(JsCall.create("JavaScript_HandleNativeBackAction"));
        } else {
            return ((WebContract.View2) getView()).goBack();
        }
    }

    @Override
    public void bindBridge(String url){
        if(!TextUtils.isEmpty(url)){

            // The previous event is ended before the new one starts, so at most one is open per
            // presenter.
            if(bridgeName != null){
                MosesFacade.endCustomEvent(bridgeName);
            }

            MosesFacade.onCustomEvent(url);

            bridgeName = url;
        }

    }

    @Override
    public void onStop(){
        // bridgeName is kept after ending, so onRestart can reopen the same event.
        if(!TextUtils.isEmpty(bridgeName)){
            MosesFacade.endCustomEvent(bridgeName);
        }
    }

    @Override
    public void onRestart(){
        if(!TextUtils.isEmpty(bridgeName)){
            MosesFacade.onCustomEvent(bridgeName);
        }
    }

}
