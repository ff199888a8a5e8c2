/*
 * Performs the teacher login call and, on success, turns the response into a User and stores it as
 * the current user through the injected UserModel. Failures from the request are handed back to
 * the caller unchanged.
 */
package com.syverex.la.teacher.major.modules.login.model.repository;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.major.api.MajorApi;
import com.syverex.la.teacher.major.modules.login.util.LoginUtils;
import com.syverex.la.teacher.major.modules.login.model.entity.LoginModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginRepository extends BaseFeature {
    @Inject
    public LoginRepository() {
    }
    @Inject
    UserModel userManager;

    public ResultWrapper<User> login(String loginName, String password) {
        Map<String, String> request= new HashMap<>();
        request.put("deviceId", DeviceId.getDeviceId(AppContext.getContext()));
        request.put("loginName", loginName);
        request.put("password", password);
        // A token from the existing session user is sent only when it is non-empty; a null or
        // empty token leaves the key out of the request.
        String token = UserSession.getInstance().getUser().userToken;
        if(!TextUtils.isEmpty(token)){
            request.put("token",token);
        }
        // The credentials map is nested under a loginInfo key before it is sent.
        Map<String, Object> json = new HashMap<>();
        json.put("loginInfo",request);
        ResultWrapper<LoginModel> loginResult = super.requestWithParams(MajorApi.teacherLogin, json);
        ResultWrapper<User> result = null;

        // On success the current user is replaced before returning, so callers that read UserModel
        // afterwards see the new account.
        if(loginResult.success()){
            User user = LoginUtils.toUser(loginResult.data(), loginName, password);
            if(user != null){
                userManager.setCurrentUser(user);
                result = Result.success(user);
            }else {
                result = Result.fail();
            }
        }else {
            // The failed wrapper is passed through a raw cast, so its status reaches the caller
            // exactly as it came from the request.
            result = (ResultWrapper) loginResult;
        }
        return result;
    }
}
