/*
 * Extra keys and int codes shared by senders and receiving pages; a key must match on both sides
 * or the value is not found.
 */
package com.syverex.la.router;

/**
 * 所有ARouter的常量定义中心
 */
public interface RouterConstants {
    interface ShareParams{
        String shareTitleKey = "shareTitle";
        String shareContentKey = "shareContent";
        String shareUrlKey = "shareUrl";
        String shareImgUrlKey = "shareImgUrl";
        String shareTypeKey = "shareType";
        String sharePlatformKey = "sharePlatform";
        String shareDescKey="shareDesc";
        interface ShareMode{
            int modeDefault = 0;
            int modeAlternate = 1;
        }
        interface ShareTarget{
            int targetFirst = 0;
            int targetSecond = 1;
            int targetThird = 2;
        }
    }

    /**
     * Filled by AppRouter.openLegacyPage: the title, the target class name and the nested caller
     * bundle.
     */
    interface TitleParams{
        String titleKey = "TITLE";
        String fileNameKey = "FNAME";
        String fileBundleKey = "FBUNDLE";
    }

    /**
     * fromBroadcastKey is also put on web page routes by buildBroadcastWebPage.
     */
    interface CourseParams{
        String courseIdKey = "COURSE_ID";
        String allowPortraitKey = "IS_ALLOWED_PORTAIT";
        String fromBroadcastKey = "isFromBroadCast";
        String videoEntranceKey="videoEntrance";
    }

    /**
     * AppRouter's web helpers set the URL, title, auto-title and header keys.
     */
    interface WebViewParams{
        String urlKey = "URL";
        String defaultTitleKey = "DEFAULT_TITLE";
        String autoSetTitleKey = "AUTO_SET_TITLE";
        String showHeadKey = "SHOW_HEAD";
        String needTokenKey = "NEED_TOKEN";
        String sendBackEventKey = "WEBVIEW_NEED_SEND_BACK_EVENT";
    }

    // 路由的result
    String routerResultKey = "ROUTER_RESULT";

    String accountKey = "account";
}
