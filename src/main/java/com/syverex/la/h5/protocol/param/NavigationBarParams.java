/*
 * Holds the fields of a navigation-bar request; @Keep stops code shrinking from removing or
 * renaming them, and a null visible is read by NavigationBarHandler as hide.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

import java.util.List;

/**
 * webview中文档标题设置参数类
 */
@Keep
public class NavigationBarParams {

    /**
     * 是否显示导航栏
     */
    public Boolean visible;

    /**
     * 导航栏标题
     */
    public String title;

    /**
     * 自定义导航按钮
     */
    public List<BtnAction> btns;

    /**
     * 返回按钮设置
     */
    public Boolean back;


    /**
     * 导航按钮
     */
    @Keep
    public static class BtnAction {
        public String text;

        public String action;
    }

}
