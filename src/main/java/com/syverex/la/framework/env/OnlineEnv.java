/*
 * Value object implementing ConfigSource. It holds twelve strings that are set in the constructor
 * and never changed afterwards. Getters return eleven of them, and toString returns the name.
 * ONLINE is the built-in instance that EnvHolder falls back to.
 */
package com.syverex.la.framework.env;

public class OnlineEnv implements ConfigSource {

    /**
     * 数据域
     */
    public static final OnlineEnv ONLINE = new OnlineEnv("online",
            "KKL",
            "KKL-APP",
            "https://mobile.learn.example",
            "https://auth.learn.example",
            "https://kapi.learn.example",
            "http://static.learn.example/school/",
            "https://stream.learn.example",
            "http://clog.learn.example",
            "http://moses-data.stats.example/sdk",
            "https://wap.learn.example",
            "http://203.0.113.120:8001");

    /**
     * name has no getter and is exposed only through toString. That is what EnvHolder's "set env
     * to %s" log line prints.
     */
    private String name;
    private String product;
    private String appKey;
    private String mobileUrl;
    private String authUrl;
    private String kapiUrl;
    private String staticUrl;
    private String streamUrl;
    private String mosesUrl;
    private String clogUrl;
    private String wapUrl;
    private String debugUrl;

    /**
     * Argument order matters: all twelve parameters are Strings, so a swap still compiles. Note
     * that clogUrl comes before mosesUrl here, while the fields declare mosesUrl first.
     */
    public OnlineEnv(
            String name,
            String product,
            String appKey,
            String mobileUrl,
            String authUrl,
            String kapiUrl,
            String staticUrl,
            String streamUrl,
            String clogUrl,
            String mosesUrl,
            String wapUrl,
            String debugUrl) {
        this.name = name;
        this.product = product;
        this.appKey = appKey;
        this.mobileUrl = mobileUrl;
        this.authUrl = authUrl;
        this.kapiUrl = kapiUrl;
        this.staticUrl = staticUrl;
        this.streamUrl = streamUrl;
        this.mosesUrl = mosesUrl;
        this.clogUrl = clogUrl;
        this.wapUrl = wapUrl;
        this.debugUrl = debugUrl;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getMobileUrl() {
        return mobileUrl;
    }

    @Override
    public String getAuthUrl() {
        return authUrl;
    }

    @Override
    public String getKapiUrl() {
        return kapiUrl;
    }

    @Override
    public String getStaticUrl() {
        return staticUrl;
    }

    @Override
    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public String getClogUrl() {
        return clogUrl;
    }

    @Override
    public String getMosesUrl() {
        return mosesUrl;
    }


    /**
     * Returns the name, for example "online" for ONLINE.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getWapUrl() {
        return wapUrl;
    }

    @Override
    public String getDebugUrl() {
        return debugUrl;
    }
}
