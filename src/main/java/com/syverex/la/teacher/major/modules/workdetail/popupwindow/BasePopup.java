/*
 * Base for drop-down popups anchored to a view: show builds the content from createView on first
 * use, sizes the window from getSize, and places it just below the anchor. The PopupWindow is
 * created only once and then reused, so its size is fixed after the first show. Later changes
 * reach it only through setOnDismissListener. Subclasses supply createView and may override
 * getSize, and dismiss is posted to the UI thread after a delay.
 */
package com.syverex.la.teacher.major.modules.workdetail.popupwindow;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syverex.la.kernal.util.thread.ThreadUtils;

/**
 * 弹出窗口基类
 */
public abstract class BasePopup implements PopupController {

    protected Context context;
    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener dismissListener;
    /**
     * Kept across shows. Subclasses may build it early in their own setters, and show then reuses
     * it instead of calling createView.
     */
    protected View contentView;

    public BasePopup(Context context) {
        this.context = context;
    }

    @Override
    public void show(View v) {
        if (null == popupWindow) {
            if (null == contentView) {
                contentView = createView();
            }
            PopupSize size = getSize();
            if (size == null) {
                size = new PopupSize();
                size.height = 0;
                size.width = 0;
            } else {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Turns the full screen height into the space below the anchor. With a 1920 px
                // screen, an anchor top at 300 and an anchor height of 100, the window gets 1920 -
                // 300 - 100 = 1520.
                size.height = size.height - location[1] - v.getHeight();
            }
            popupWindow = new PopupWindow(contentView, size.width, size.height);
            popupWindow.setAnimationStyle(0);
            if (null != dismissListener) {
                popupWindow.setOnDismissListener(dismissListener);
            }
        }

        // Below API 24 the window drops down from the anchor. From API 24 on it is placed at x 0
        // and at the anchor's bottom edge in screen coordinates.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
        }
    }

    /**
     * 收起弹出窗口
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            // isShowing is checked now, but the window is closed 100 ms later on the UI thread.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 100);
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public PopupSize getSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        PopupSize size = new PopupSize();
        size.width = ViewGroup.LayoutParams.MATCH_PARENT;
        size.height = metrics.heightPixels;
        return size;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Stored so a window created later in show picks it up, and also applied at once to a
        // window that already exists.
        this.dismissListener = listener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }
}
