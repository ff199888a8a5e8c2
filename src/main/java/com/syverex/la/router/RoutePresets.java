/*
 * Shared RouteRequest instances; each build() call makes a fresh RouteBuilder, but withAnimations
 * on a preset changes it for all later users.
 */
package com.syverex.la.router;

/**
 * router预设
 */
public interface RoutePresets {

    RouteRequest webViewRoute = RouteRequest.of(RoutePaths.H5Paths.webViewPath);
    RouteRequest loginRoute = RouteRequest.of(RoutePaths.MajorPaths.loginPath);
    /**
     * 播放页面
     */
    RouteRequest playerRoute = RouteRequest.of(RoutePaths.playerPath);

    /**
     * 自定义标题栏页面
     */
    RouteRequest customerTitleRoute = RouteRequest.of(RoutePaths.customerTitlePath);

    /**
     * 调试工具
     */
    RouteRequest debugToolRoute = RouteRequest.of(RoutePaths.debugToolPath);
}
