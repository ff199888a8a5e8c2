/*
 * Hosts a WebviewFragment in an MVP activity reached through the "/h5/webview" route. The injected
 * presenter turns the launch options into fragment arguments and tells the activity whether to
 * show the header and which title to use. The activity relays loading state, page titles, back
 * presses and activity results between the fragment, the presenter and the optional file chooser.
 * IntentBuilder writes each launch option into the Intent under the same WebviewContract key that
 * names the matching injected presenter field.
 */
package com.syverex.la.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.h5.StateListener;
import com.syverex.la.lib.h5.ValueListener;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.lib.state.LoadingStateManager;
import com.syverex.la.module.h5.base.BackInterceptor;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.valvotro.moses.annotation.PageIgnore;

import javax.inject.Inject;

/**
 * webviewActivity
 */

@Route(path = "/h5/webview")
@PageIgnore
public class WebviewActivity extends BaseViewActivity implements WebviewContract.View2, StateListener, ValueListener,
        BackInterceptor {

    /**
     * Used both when committing the fragment and when looking it up after recreation, so the two
     * must match.
     */
    private static final String FRAGMENT_TAG = "web";

    /**
     * Used in onViewCreated2, canHandleBack and onValue; only onValue checks it for null.
     */
    @Inject
    WebviewContract.Presenter mainPresenter;

    /**
     * May be injected as null, so every use checks it first.
     */
    @Nullable
    @Inject
    FileChooserCallback fileChooseControl;

    protected WebviewFragment fragment;

    /**
     * Only the first page load drives the loading UI; the flag is cleared when that load finishes.
     */
    private boolean firstLoad = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileChooseControl != null) {
            fileChooseControl.reset();
        }
    }

    @Override
    protected boolean needsBinding() {
        return false;
    }

    @Override
    public void bindView(View root) {
        super.bindView(root);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_webview_new;
    }


    @CallSuper
    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // On a fresh start a new fragment is created with the presenter's arguments; on recreation
        // the fragment manager restores the old one, so the code only looks it up and does not add
        // a second one.
        if (savedInstanceState == null) {
            fragment = new WebviewFragment();
            fragment.setArguments(mainPresenter.buildArguments());
            // replace removes anything already in the container before adding the fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.web_view_container, fragment, FRAGMENT_TAG).commit();

        } else {
            fragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }
    }


    public void hideTitleBar() {
        // Hiding the header also passes a null title to setTitle.
        setHeader(false, null);
    }

    @Override
    public void setHeader(boolean show, String title) {
        // headerView may be null, in which case only the title is set.
        if (headerView != null) {
            headerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        super.setTitle(title);
    }

    @Override
    public void onStateChanged(boolean loading, int errorCode) {
        LoadingStateManager stateManager = getAboveGroupHolder();
        // After the first load ends, later state changes are ignored, so later loads show no
        // loading state.
        if (stateManager != null && firstLoad) {
            if (loading) {
                stateManager.showLoading(null, true);
            } else {
                stateManager.stopLoading(true);
                firstLoad = false;
            }
        }
    }

    @Override
    public void onValue(String s) {
        // Page titles replace the header title only when auto-title is on, which startWithTitle
        // turns on for a null or empty default title.
        if (mainPresenter != null && mainPresenter.isAutoSetTitle()) {
            super.setTitle(s);
        }
    }

    @Override
    public boolean canHandleBack() {
        // Claims back handling only for pages opened from a broadcast; this reads the presenter
        // without a null check.
        return mainPresenter.isFromBroadcast();
    }

    @Override
    public void onBackPressed() {
        // 如果不是特定页面, 就直接返回上一页
        if (fragment != null && fragment.canHandleBack()) {

        } else {
            // Reached when there is no fragment or the fragment declines the back press; when it
            // accepts, the empty branch keeps the activity open.
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the chooser first and then to the fragment, whatever the request
        // code.
        if (fileChooseControl != null) {
            fileChooseControl.onActivityResult(requestCode, resultCode, data);
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    public static IntentBuilder startWithUrl(@NonNull String url) {
        // Hides the header and sets only the URL; other options stay unset unless the caller adds
        // them.
        return newIntentBuilder().url(url).showHeader(false);
    }


    /**
     * 显示标题栏并使用默认标题; 默认标题为null 或者 empty string时, 标题根据网页内容自动设置.
     */
    public static IntentBuilder startWithTitle(@NonNull String url, String defaultTitle) {
        // startWithTitle(url, "") writes an empty DEFAULT_TITLE and AUTO_SET_TITLE true;
        // startWithTitle(url, "Help") writes AUTO_SET_TITLE false, so the header keeps "Help".
        return newIntentBuilder().url(url).showHeader(true)
                .defaultTitle(defaultTitle)
                .autoSetTitle(TextUtils.isEmpty(defaultTitle));
    }

    private static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    public static class IntentBuilder {

        /**
         * build returns this same Intent, so builder calls made after build also change an Intent
         * already handed out.
         */
        private Intent intent;

        private IntentBuilder() {
            intent = new Intent();
        }

        // 设置URL
        public IntentBuilder url(String url) {
            intent.putExtra(WebviewContract.KEY_URL, url);
            return this;
        }

        // 设置是否显示头部
        public IntentBuilder showHeader(boolean showHeader) {
            intent.putExtra(WebviewContract.KEY_SHOW_HEAD, showHeader);
            return this;
        }

        // 设置默认标题
        public IntentBuilder defaultTitle(String defaultTitle) {
            intent.putExtra(WebviewContract.KEY_DEFAULT_TITLE, defaultTitle);
            return this;
        }

        // 设置标题是否自动根据网页内容变更
        public IntentBuilder autoSetTitle(boolean autoSetTitle) {
            intent.putExtra(WebviewContract.KEY_AUTO_SET_TITLE, autoSetTitle);
            return this;
        }

        public IntentBuilder fromBroadcast(boolean b) {
            // Makes the presenter's isFromBroadcast true, which is what canHandleBack returns.
            intent.putExtra(WebviewContract.KEY_FROM_BROADCAST, b);
            return this;
        }

        // 设置是否需要接收返回键事件
        public IntentBuilder sendBackEvent(boolean needSendBackEvent) {
            intent.putExtra(WebviewContract.KEY_SEND_BACK_EVENT, needSendBackEvent);
            return this;
        }

        // 设置是否需要token
        public IntentBuilder needToken(boolean needToken) {
            intent.putExtra(WebviewContract.KEY_NEED_TOKEN, needToken);
            return this;
        }


        public Intent build() {
            // Uses the application context from AppContext, so an Intent can be built without an
            // activity; it targets WebviewActivity.
            intent.setClass(AppContext.getContext(), WebviewActivity.class);
            return intent;
        }

        public Intent build(Class<? extends Activity> cls) {
            // Targets another activity class with the same extras.
            intent.setClass(AppContext.getContext(), cls);
            return intent;
        }


        public void start(Context context) {
            // start and startForResult target WebviewActivity, unlike build(Class).
            intent.setClass(context, WebviewActivity.class);
            context.startActivity(intent);
        }

        public IntentBuilder extras(Bundle bundle) {
            // Extras merge into the same Intent; for a key also set by another builder method, the
            // value written last wins.
            intent.putExtras(bundle);
            return this;
        }

        public void startForResult(Activity context, int requestCode) {
            intent.setClass(context, WebviewActivity.class);
            // The result comes back to the caller's onActivityResult with this requestCode.
            context.startActivityForResult(intent, requestCode);
        }
    }
}
