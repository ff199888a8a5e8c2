/*
 * Builds VIEW intents that hand URLs to external apps. resolveSchemeIntent matches the URL's
 * scheme exactly against a set seeded with ALIPAY_SCHEME and WEIXIN_SCHEME, which addScheme can
 * extend. buildPayIntent instead looks for substrings of known payment URL shapes.
 */
package com.syverex.la.module.h5.base.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ThirdPartyIntentResolver {

    public static final String ALIPAY_SCHEME = "alipay";
    public static final String WEIXIN_SCHEME = "weixin";

    private static String[] DEFAULT_SCHEMES = {
        ALIPAY_SCHEME,
        WEIXIN_SCHEME
    };

    private Set<String> schemes = new HashSet<>();

    @Inject
    public ThirdPartyIntentResolver(){
        for(String str : DEFAULT_SCHEMES){
            addScheme(str);
        }
    }

    public void addScheme(String scheme){
        schemes.add(scheme);
    }

    /**
     * 处理非http/https/file/js等scheme跳转
     */
    public Intent resolveSchemeIntent(String url) {
        Uri uri = Uri.parse(url);
        // The comparison is case-sensitive, so a URL whose scheme is written "Weixin" matches
        // nothing and the method returns null.
        String scheme = uri != null ? uri.getScheme() : null;
        if(scheme != null){
            for(String s : schemes){
                if(scheme.equals(s)){
                    return new Intent(Intent.ACTION_VIEW, uri);
                }
            }
        }

        return null;
    }

    /**
     * 处理支付的Intent
     */
    public Intent buildPayIntent(String url) {
        // Stays null for URLs that match neither pattern.
        Intent intent = null;
        // This is a substring check, so the marker can appear anywhere in the URL, not only at its
        // start.
        if (url.contains("weixin://wap/pay?")) {
            // 判断是否为微信支付
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
        } else if (url.contains("platformapi/startapp")
                || (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp"))) {//判断是否为支付宝支付
            // Reached for platformapi/startapp, or above API 23 when both words appear apart, e.g.
            // platformapi/x/startapp matches only on those newer devices.
            try {
                // A malformed intent URI throws, is caught below, and leaves intent null.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component drops any explicit target parsed from the URI, so the
                // intent resolves by action, data and the BROWSABLE category.
                intent.setComponent(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }
}
