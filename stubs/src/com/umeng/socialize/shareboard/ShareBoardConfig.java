// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

/** How the share board behaves; its dismiss listener hears the board close. */
public class ShareBoardConfig {

    private PopupWindow.OnDismissListener onDismissListener;

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
