package com.syverex.la.kernal.util.constants;

import android.text.TextUtils;
import android.util.Patterns;

public class NumberParser {

    /**
     * True for a well-formed web url (scheme optional, host name or IP address, port, path).
     */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
