/*
 * Route path strings. Most sit under the /major/ group, built by appending a name to majorPrefix,
 * while the debug tool and web view pages use their own groups.
 */
package com.syverex.la.router;

/**
 * 路由路径注册表
 */
public interface RoutePaths {
    /**
     * The trailing slash lets names be appended directly; AppRouter also inserts this for
     * one-segment links.
     */
    String majorPrefix = "/major/";
    String homePath = majorPrefix + "home";

    String englishPath = majorPrefix + "english";

    /**
     * 调试工具页面
     */
    String debugToolPath = "/debug/debugtool";

    String circleListPath=majorPrefix+"circleList";

    String liveDetailPath=majorPrefix+"liveDetail";

    String postDetailPath=majorPrefix+"postDetail";

    String modifyingDataPath=majorPrefix+"modifyingData";

    /**
     * 播放器页面
     */
    String playerPath = majorPrefix + "player";

    String fmServicePath=majorPrefix+"fmService";

    String customerTitlePath=majorPrefix+"customerTitleActivity";

    String setGradePath=majorPrefix+"setGrade";

    interface MajorPaths {
        String majorLoginPrefix = majorPrefix;
        /**
         * 登陆页
         */
        String loginPath = majorLoginPrefix + "login";
        String sharePath = majorPrefix + "share";
    }

    interface H5Paths {
        /**
         * H5页面
         */
        String webViewPath = "/h5/webview";
    }

}
