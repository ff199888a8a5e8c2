/*
 * Reports login state plus the token, token id and account strings.
 */
package com.syverex.la.framework;

/**
 * 用户会话
 */
public interface UserSession {
    /**
     * 检测登录
     */
    boolean isLogin();

    /**
     * accessToken
     */
    String token();

    String tokenId();

    String account();
}
