package com.valvotro.moses;

/**
 * 开始、停止事件
 */
public interface StateListener {

    /**
     * 开始
     */
    void start();

    /**
     * 停止
     */
    void stop();

}
