package com.syverex.la.framework.http.api;

/**
 * 接口类型
 */

public @interface ApiType {

    /**
     * 正常接口
     */
    int normal = 1;
    /**
     * 走网关的接口
     */
    int ng = 2;
    /**
     * 视频接口
     */
    int video = 3;
}
