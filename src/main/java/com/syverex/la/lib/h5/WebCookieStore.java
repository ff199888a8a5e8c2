/*
 * Implements HttpCookieStore over the X5 SDK's CookieManager singleton, which accepts cookies from
 * construction onward. Persisting uses flush on API 21 and up, and below that a CookieSyncManager
 * created on first use. clearCookies removes everything and then persists through the same sync
 * path.
 */
package com.syverex.la.lib.h5;

import android.content.Context;
import android.os.Build;

import com.syverex.la.kernal.http.cookie.HttpCookieStore;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public class WebCookieStore implements HttpCookieStore {
    private Context context;
    private CookieManager cookieManager;
    private CookieSyncManager syncManager;


    public WebCookieStore(Context context) {
        this.context = context;
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Created lazily under the instance lock so concurrent callers share one instance; here only
     * syncCookies below API 21 reaches it.
     */
    public CookieSyncManager getSyncManager() {
        if (syncManager == null) {
            synchronized (this) {
                if (syncManager == null) {
                    syncManager = CookieSyncManager.createInstance(context);
                }
            }
        }

        return syncManager;
    }

    @Override
    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    @Override
    public void syncCookies() {
        H5Logger.logger.verbose("sync cookie");
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            getSyncManager().sync();
        }
    }

    @Override
    public String[] getCookies(String url) {
        String cookies = cookieManager.getCookie(url);
        // Splits the single cookie string on ';', so later parts keep their leading space; for
        // example, "a=1; b=2" gives "a=1" and " b=2". No cookie gives null.
        return cookies != null ? cookies.split(";") : null;
    }

    @Override
    public void clearCookies() {
        cookieManager.removeAllCookie();
        // Syncs right after removal so the cleared state is persisted.
        syncCookies();
    }
}
