package com.syverex.la.framework.env;

/**
 * The server environment the app talks to. OnlineEnv supplies the values; the named base URLs
 * that the request configs and screens read stand for those values.
 */
public interface ConfigSource {

    String getProduct();

    String getAppKey();

    String getMobileUrl();

    String getAuthUrl();

    String getKapiUrl();

    String getStaticUrl();

    String getStreamUrl();

    String getClogUrl();

    String getMosesUrl();

    String getWapUrl();

    String getDebugUrl();

    /** Gateway requests (ApiEndpoints.requestApi). */
    default String requestBaseUrl() {
        return getMobileUrl();
    }

    /** Legacy service calls (ApiEndpoints.legacyApi, "/api.do"). */
    default String legacyBaseUrl() {
        return getKapiUrl();
    }

    default String defaultBaseUrl() {
        return getMobileUrl();
    }

    /** Route registry (ApiEndpoints.routeApi). */
    default String routeBaseUrl() {
        return getAuthUrl();
    }

    /** Client log upload (ApiEndpoints.uploadLogApi). */
    default String uploadLogBaseUrl() {
        return getClogUrl();
    }

    default String getImageBaseUrl() {
        return getStaticUrl();
    }

    /** Static files such as the APK download. */
    default String getBaseUrl() {
        return getStaticUrl();
    }

    default String getWebHost() {
        return getWapUrl();
    }

    /** Event report of the tracking SDK. */
    default String getReportUrl() {
        return getMosesUrl();
    }

    /** Remote strategy config of the tracking SDK. */
    default String getRemoteConfUrl() {
        return getMosesUrl();
    }
}
