/*
 * Page client that intercepts payment URLs. When ThirdPartyIntentResolver builds an intent for the
 * URL, it launches that intent and consumes the navigation; otherwise the base client handles the
 * URL.
 */
package com.syverex.la.module.h5.base.impl;

import android.content.Intent;

import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.syverex.la.module.h5.base.scheme.ThirdPartyIntentResolver;
import com.tencent.smtt.sdk.WebView;

public class ExternalSchemeWebViewClient extends LfX5WebviewEx.X5ExPageClient {

    private ThirdPartyIntentResolver intentResolver;

    public ExternalSchemeWebViewClient(ThirdPartyIntentResolver intentResolver) {
        this.intentResolver = intentResolver;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        boolean rs;
        intent = intentResolver.buildPayIntent(url);
        if(intent != null){
            try {
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                String uri = intent.getDataString();
                // Without a data URI no app can be named, so the URL is consumed without a toast.
                if(uri == null){
                    return true;
                }

                String appName = "应用";
                if (uri.contains(ThirdPartyIntentResolver.ALIPAY_SCHEME)) {
                    appName = "支付宝";
                } else if (uri.contains(ThirdPartyIntentResolver.WEIXIN_SCHEME)) {
                    appName = "微信";
                }
                ToastUtil.showText("无法跳转到" + appName + "，请检查您是否安装了" + appName);
                e.printStackTrace();
            }

            // Returning true stops the WebView from loading the URL itself, even when the launch
            // failed.
            rs = true;
        }
        else {
            rs = super.shouldOverrideUrlLoading(view, url);
        }

        return rs;
    }
}
