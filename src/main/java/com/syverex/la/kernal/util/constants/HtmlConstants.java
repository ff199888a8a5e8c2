/*
 * HTML fragments. HTML_COLOR_FONT is a String.format template that takes the color first, then the
 * text.
 */
package com.syverex.la.kernal.util.constants;

public interface HtmlConstants {

    public static final String HTML_BR = "<br>";

    /** 空格  */
    public static final String HTML_NBSP = "&nbsp;";

    /** 颜色 */
    public static final String HTML_COLOR_FONT = "<font color='%s'>%s</font>";
}
