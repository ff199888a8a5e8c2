package com.syverex.la.teacher.module.share.model;

/**
 * The share SDK's keys for each platform.
 */
public class ShareConfig {
    public boolean logEnabled;
    public String weixinAppId;
    public String qqAppId;
    public String weiboAppKey;
    public String weiboAppSecret;
    public String weiboRedirectUrl;
}
