package com.syverex.la.teacher.module.share.constants;

/**
 * The apps a share goes through, as reported when one is not installed.
 */
public enum ShareApp {
    qq("QQ"), wechat("微信"), sina_weibo("新浪微博");

    private final String appName;

    ShareApp(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
