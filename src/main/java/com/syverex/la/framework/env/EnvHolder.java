/*
 * Static holder for the current ConfigSource, which BaseApplication sets during startup. While
 * nothing is set, getEnv returns OnlineEnv.ONLINE.
 */
package com.syverex.la.framework.env;

import com.syverex.la.framework.config.LogChannels;

public class EnvHolder {

    private static ConfigSource currentEnv;

    /**
     * 当前环境获取
     *
     * @return ConfigSource
     */
    public static ConfigSource getEnv() {
        // This branch also covers setEnv(null), which reverts to ONLINE.
        if (currentEnv == null) {
            LogChannels.frameworkLogger.debug("now env is empty");
            return OnlineEnv.ONLINE;
        }
        return currentEnv;
    }

    /**
     * 当前环境配置
     *
     * @param env ConfigSource
     */
    public static void setEnv(final ConfigSource env) {
        EnvHolder.currentEnv = env;
        LogChannels.frameworkLogger.debug("set env to %s", env);
    }
}
