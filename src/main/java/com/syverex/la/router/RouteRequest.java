/*
 * Route path plus optional animation ids; build() turns it into a RouteBuilder.
 */
package com.syverex.la.router;

/**
 * 使用Router的请求
 *
 */
public class RouteRequest {
    public String path;
    public int enterAnim;
    /**
     * Both stay 0 unless withAnimations is called, and RouteBuilder adds a transition only when
     * both are positive.
     */
    public int exitAnim;

    public static RouteRequest of(String path) {
        RouteRequest request = new RouteRequest();
        request.path = path;
        return request;
    }

    /**
     * @param enterAnim 进入动画xml文件id
     * @param exitAnim  结束动画xml文件id
     */
    public RouteRequest withAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public RouteBuilder build() {
        RouteBuilder builder = new RouteBuilder();
        builder.withRequest(this);
        return builder;
    }
}
