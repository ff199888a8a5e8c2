/*
 * Builds the parameter maps for the two registration requests and sends them through the base
 * feature's requestWithParams, returning the ResultWrapper it produces.
 */
package com.syverex.la.teacher.major.modules.register;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.major.api.MajorApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RegisterManager extends BaseFeature {
    @Inject
    public RegisterManager() {
    }

    public ResultWrapper requestVerifyCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        // The number goes under the key mobile, whereas register sends it as loginName.
        params.put("mobile", phone);
        return super.requestWithParams(MajorApi.sendVerifyCode, params);
    }

    public ResultWrapper register(String phone, String verifyCode, String password) {
        HashMap<String, Object> params = new HashMap<>();
        // The fields are nested under info. Putting info into params before filling it still
        // works, because the map holds a reference to info.
        Map<String, Object> info = new HashMap<>();

        params.put("info", info);
        info.put("loginName", phone);
        info.put("verifyCode", verifyCode);
        info.put("password", password);
        // source and memType are always sent as 2 from this method.
        info.put("source", 2);
        info.put("memType", 2);

        return super.requestWithParams(MajorApi.registerUser, params);
    }
}
