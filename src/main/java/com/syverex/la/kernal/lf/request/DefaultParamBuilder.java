/*
 * Shared default ParamBuilder, created lazily as a single instance, which only accepts parameters
 * that are already gathered in a Map. RequestBuilder falls back to it when no builder is
 * configured, and RequestBuilder.getBuilder installs it on the builders it creates.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.HttpLog;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.RequestConfig;

import java.util.Map;

public class DefaultParamBuilder implements ParamBuilder {
    private static DefaultParamBuilder instance;
    protected DefaultParamBuilder(){

    }
    public static DefaultParamBuilder getInstance(){
        // The second check inside the lock stops a thread that waited on it from creating another
        // instance.
        if(instance==null) {
            synchronized (DefaultParamBuilder.class) {
                if (instance == null) {
                    instance = new DefaultParamBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * 现在只支持>=1个参数
     */
    @Override
    public Map<String, Object> buildParams(RequestConfig config, Object... params) {
        Map<String, Object> map = null;
        if (params != null && params.length > 0) {
            int param_flag = 0;
            try {
                // Only a Map in the first slot becomes the result, and it is returned as it is.
                // For example, (map, tag) returns map, while ("a", "b") returns null and logs the
                // warning below because both leading values are non-null.
                if (params[0] instanceof Map) {
                    map = (Map) params[0];
                } else {
                    param_flag = 1;
                }
            } catch (Exception e) {
                HttpLog.log.error(e);
                param_flag = 1;
            }
            if (params.length > 1) {
                if (param_flag != 0 && params[0] != null && params[1] != null) {
                    HttpLog.log.warn("there maybe some param lost");
                }
            }
        }
        return map;
    }
}
