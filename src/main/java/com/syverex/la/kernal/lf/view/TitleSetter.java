/*
 * Declares setting a title either from a resource id or from text.
 */
package com.syverex.la.kernal.lf.view;

/**
 * TitleSetter
 */
public interface TitleSetter {
    void setTitle(int titleId);

    void setTitle(CharSequence title);
}
