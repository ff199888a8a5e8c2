package com.syverex.la.framework.http.params;

import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.UserSession;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.util.device.DeviceId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Singleton builder for signed request parameters. It serializes the first argument as JSON and
 * takes the second as msgId. It then adds the session auth token and, for ApiRequest configs, a
 * device id and signing fields, each behind its own flag.
 */
public class SignedParams extends BaseParams {

    /**
     * Created once, eagerly, when the class loads.
     */
    private static SignedParams INSTANCE = new SignedParams();

    private SignedParams() {
    }

    public static SignedParams getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<String, Object> buildParams(RequestConfig config, Object... params) {

        // LinkedHashMap keeps the keys in the order they are inserted.
        Map<String, Object> map = new LinkedHashMap<>();
        String request = null;
        String msgid = null;

        // A null argument array returns an empty map with no token at all.
        if (params != null) {
            if (params.length >= 1) {
                request = JsonFacade.toJson(params[0]);
            }
            // The request falls back to "{}" when there are no arguments or the JSON conversion
            // gives null.
            if (request == null) {
                request = EMPTY_JSON;
            }
            map.put("request", request);

            if (params.length >= 2) {
                // The second argument must be a String, or the cast throws ClassCastException.
                msgid = (String) params[1];
                map.put("msgId", msgid);
            }

            UserSession session = AppHolder.getInstance().appInterface.getUserSession();
            map.put("kklAuthToken", session.token());
            if (config instanceof ApiRequest) {
                ApiRequest request1 = (ApiRequest) config;
                if (request1.getCacheEnabled()) {
                    map.put("deviceId", DeviceId.getDeviceId(AppContext.getContext()));
                }
                // The signing fields depend on getRetryEnabled() and the device id on
                // getCacheEnabled(); the two flags are independent.
                if (request1.getRetryEnabled()) {
                    // client id 4 stands for android
                    map.put("client_id", "4");
                    // msgid doubles as the service name and is null when fewer than two arguments
                    // were given.
                    map.put("service_name", msgid);

                    // The same timestamp value goes into both the map and the signature, so the
                    // two stay consistent; for example, 123 becomes the string "123".
                    long currentTime = System.currentTimeMillis();
                    map.put("timestamp", currentTime);
                    map.put("sign", buildSign(currentTime + "", request, msgid));
                    map.put("secret_state", buildSecretState());
                    map.put("strategy", "dubbo");
                }
            }
        }
        return map;
    }

}
