/*
 * Holds the shared UrlSource instances, each pairing a base URL with a default path. Most base
 * URLs are read from EnvHolder.getEnv() on every call rather than stored, so a change of
 * environment reaches the next request without rebuilding these objects.
 */
package com.syverex.la.framework.config;

import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.kernal.lf.request.UrlSource;

/**
 * Api集中注册
 */
public interface ApiEndpoints {
    /**
     * Requests through this source go to the environment's request host plus the path below.
     */
    UrlSource requestApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            return EnvHolder.getEnv().requestBaseUrl();
        }

        @Override
        public String getDefaultPath() {
            return "/app/api/request.do";
        }
    };

    UrlSource legacyApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            return EnvHolder.getEnv().legacyBaseUrl();
        }

        @Override
        public String getDefaultPath() {
            return "/api.do";
        }
    };

    UrlSource defaultApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            return EnvHolder.getEnv().defaultBaseUrl();
        }

        @Override
        public String getDefaultPath() {
            // No default path here; null is returned, so callers must supply their own path.
            return null;
        }
    };

    UrlSource routeApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            return EnvHolder.getEnv().routeBaseUrl();
        }

        @Override
        public String getDefaultPath() {
            return "/registry/home/route.do";
        }
    };

    UrlSource rapApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            // Unlike most of the others, this base URL is a fixed string and ignores the current
            // environment.
            return "http://rap.example/";
        }

        @Override
        public String getDefaultPath() {
            return null;
        }
    };

    UrlSource uploadLogApi = new UrlSource() {
        @Override
        public String getBaseUrl() {
            return EnvHolder.getEnv().uploadLogBaseUrl();
        }

        @Override
        public String getDefaultPath() {
            return "/app/uploadLogFile";
        }
    };

}
