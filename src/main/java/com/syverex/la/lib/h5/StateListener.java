package com.syverex.la.lib.h5;

/**
 * h5状态监听器
 */
public interface StateListener {


    /**
     * 状态改变
     * @param isSuc 是否成功
     */
    void onStateChanged(boolean isSuc, int errorCode);

}
