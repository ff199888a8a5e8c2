/*
 * Maps a scheme URI to an intent by its host, and pulls the "url=" value out of a scheme string.
 * The home intent is the fallback, so buildIntent never returns null.
 */
package com.syverex.la.teacher.major.modules.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syverex.la.teacher.major.modules.home.HomeActivity;

public class SchemeRouter {

    /**
     * Both switch branches end at HomeActivity with no extras, and an empty scheme or a scheme
     * with no host falls through to the home intent below.
     */
    public static Intent buildIntent(Context context, String scheme) {

        Intent intent = null;

        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            String type = uri.getHost();
            if (!TextUtils.isEmpty(type)) {

                String id = uri.getQueryParameter("id");

                String url = extractUrl(scheme);

                // The "home" host takes fallbackIntent and every other host takes homeIntent.
                switch (type) {
                    case "home":
                        intent = fallbackIntent(context);
                        break;
                    default:
                        intent = homeIntent(context);
                        break;
                }
            }
        }

        if (intent == null) {
            intent = homeIntent(context);
        }

        return intent;
    }

    public static String extractUrl(String scheme) {
        String url = "";

        if (!TextUtils.isEmpty(scheme)) {
            String pattern = "url" + "=";
            if (scheme.contains(pattern)) {
                int position = scheme.indexOf(pattern);
                url = scheme.substring(position + pattern.length(), scheme.length());
            }
        }
        return url;
    }

    private static Intent homeIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        return intent;
    }

    private static Intent fallbackIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        return intent;
    }
}
