/*
 * Contract for popups shown under an anchor view: implementations build their content in
 * createView and report window dimensions through getSize.
 */
package com.syverex.la.teacher.major.modules.workdetail.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出窗口
 */
public interface PopupController {

    void show(View v);

    void dismiss();

    void setOnDismissListener(PopupWindow.OnDismissListener listener);

    boolean isShowing();

    /**
     * 设置弹出窗口的尺寸
     *
     * @return 尺寸
     */
    PopupSize getSize();

    /**
     * 弹出窗口的内容
     *
     * @return 窗口内容
     */
    View createView();

    /**
     * Width and height in pixels or layout constants.
     */
    class PopupSize {
        public int width;
        public int height;
    }
}
