/*
 * Builds the parameter map shared by all requests. It first copies the caller's map, then adds app
 * version, platform, OS, package, session token and account, device brand and model, screen size,
 * channel and IMEI.
 */
package com.syverex.la.framework.http.params;

import android.content.Context;

import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.framework.UserSession;
import com.syverex.la.kernal.http.ParamBuilder;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.app.VersionUtils;
import com.syverex.la.kernal.util.device.DeviceInfo;
import com.syverex.la.kernal.util.device.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonParams implements ParamBuilder {

    @Override
    public Map<String, Object> buildParams(RequestConfig config, Object... params) {
        Context context = AppContext.getContext();
        Map<String, Object> parameters = new HashMap<>();

        // Only the first argument is used, and only when it is a Map; any other arguments are
        // ignored.
        if (params != null && params.length >= 1 && params[0] instanceof Map) {
            parameters.putAll((Map<String, Object>) params[0]);
        }
        // These puts run after putAll, so a caller key such as "version" or "channel" is
        // overwritten by the built-in value.
        parameters.put("version", VersionUtils.getVersionName(context));
        parameters.put("platform", "2");
        parameters.put("osVersion", DeviceInfo.getVersionRelease());

        parameters.put("bundleIdentifier", context.getPackageName());
        // getUserSession() must not be null here, because its token and account are read without a
        // check.
        UserSession session = AppHolder.getInstance().appInterface.getUserSession();
        parameters.put("clientToken", session.token());
        parameters.put("brand", DeviceInfo.getManufacturer());

        parameters.put("resolution", DisplayUtils.getScreenSize(context, "*"));
        String channel = UserAgentHelper.getChannel();
        // A null channel falls back to "debug".
        parameters.put("channel", channel == null ? "debug" : channel);
        parameters.put("deviceModel", DeviceInfo.getModel());
        parameters.put("imei", DeviceInfo.getImei(context));
        String account = session.account();
        // A null account becomes an empty string, while a null token is stored as null.
        parameters.put("clientAccount", account == null ? "" : account);

        return parameters;
    }
}
