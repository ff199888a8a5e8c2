// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Holds the share whose board is open, so that release() can close it. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private ShareAction openAction;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    void opened(ShareAction action) {
        openAction = action;
    }

    void closed(ShareAction action) {
        if (openAction == action) {
            openAction = null;
        }
    }

    /** Closes an open share board without reporting it, as when its screen goes away. */
    public void release() {
        ShareAction action = openAction;
        openAction = null;
        if (action != null) {
            action.release();
        }
    }

    /**
     * The real SDK gets the platform app's answer here; this stand-in starts no platform app and
     * reports each share when it is picked, so there is nothing to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
