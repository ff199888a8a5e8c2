package com.syverex.la.framework.base;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.constants2.RequestError;

public interface IMultiAboveView {

    /**
     * defaults (-1) picks the in-layout layer if there is one, else the window, and full (0) is
     * the window layer. first through fifth are accepted, but the base view classes map them to no
     * layer.
     */
    @IntDef({AboveIndex.defaults,
            AboveIndex.full,
            AboveIndex.first,
            AboveIndex.second,
            AboveIndex.third,
            AboveIndex.forth,
            AboveIndex.fifth})
    @interface AboveIndex {
        int defaults = -1;
        int full = 0;
        int first = 1;
        int second = 2;
        int third = 3;
        int forth = 4;
        int fifth = 5;
    }

    /**
     * multi show
     *
     * @param index  index of self layers
     * @param result in charSequence
     * @param token  in tag or extra
     * @param cancel flag passed to the layer
     */
    void showTextAt(@AboveIndex int index, String result, Object token, boolean cancel);

    /**
     * multi show
     *
     * @param index   index of simple style show hint
     * @param content content of hint
     * @param cancel  flag passed to the layer
     */
    void showHintAt(@AboveIndex int index, @Nullable String content, boolean cancel);

    /**
     * @param index   index of multi
     * @param visible or gone
     */
    void setAboveVisibleAt(@AboveIndex int index, boolean visible);

    /**
     * @param index   index of multi
     * @param handler for later
     */
    void showWidgetAt(@AboveIndex int index, RequestError handler);

}
