/*
 * Reports the share popup's dismissal as a cancelled share to the wrapped listener, which
 * onDismiss calls without a null check.
 */
package com.syverex.la.module.umeng.share;

import android.widget.PopupWindow;

import com.syverex.la.teacher.module.share.ShareListener;

public class ShareDismissListener implements PopupWindow.OnDismissListener {
    private ShareListener listener;

    public ShareDismissListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        listener.onShareCancel();
    }
}
