/*
 * Turns error payloads into ErrorKeys values. For some login and permission codes it also logs the
 * user out and opens the login page as a side effect. format reads a Result's code and errorData,
 * and exception payloads go through resolveThrowableKey. Anything that is not a Result, or a
 * Result whose code is not listed, yields unknown.
 */
package com.syverex.la.teacher.base.view.control.impl;

import android.text.TextUtils;

import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.exception.EmptyException;
import com.syverex.la.framework.exception.ShowSceneException;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.http.exception.NetWorkException;
import com.syverex.la.kernal.lf.exception.NetworkNotAvailableException;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.state.MessageFormatter;
import com.syverex.la.teacher.base.R;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.base.view.control.ErrorKeys;

import java.net.SocketException;
import java.net.UnknownHostException;

public class ErrorTypeResolver implements MessageFormatter {

    /**
     * Created eagerly and shared; the class has no other fields, so every caller sees the same
     * behaviour.
     */
    private static ErrorTypeResolver instance = new ErrorTypeResolver();

    public static ErrorTypeResolver getInstance() {
        return instance;
    }

    @Override
    public String format(Object errorInfo) {
        if (errorInfo instanceof Result) {
            Result result = (Result) errorInfo;
            switch (result.code()) {
                case "_CODE_EXCEPTION":
                    // errorData must be a Throwable here, or the cast throws ClassCastException; a
                    // null value resolves to unknown.
                    return resolveThrowableKey((Throwable) result.errorData());
                case "_CODE_NETGATE_ERROR":
                    // Expects errorData to be a non-null String code, because switching on null
                    // throws NullPointerException.
                    String errcode = (String) ((Result) errorInfo).errorData();
                    switch (errcode) {
                        case "1001010":
                        case "1002001":
                            // Both codes log out and return notLogin; only 1002001 shows a toast
                            // first.
                            if (errcode.equals("1001010")) {// 退出到登录页
                                logout(null);
                            } else {// 提示后退出到登录页
                                logout(AppContext.getString(R.string.account_error_3));
                            }
                            return ErrorKeys.notLogin;
                        default:
                            return ErrorKeys.ngError;
                    }
                case "_CODE_NOTLOGIN": /*未登录  -> 退出到登录页*/
                    // The server's message is toasted before logout only when it is non-empty.
                    logout(((Result) errorInfo).msg());
                    return ErrorKeys.notLogin;

                case "_CODE_UNKNOW": /*未知异常*/
                case "_CODE_TASK_CANCELED": /*任务被取消*/
                case "_CODE_PARSE_ERROR": /*解析错误*/
                case "_CODE_ERROR_DATA_MISS": /*数据丢失*/
                    return ErrorKeys.unknown;
                case "_CODE_DATA_EMPTY_ERROR":
                    // Maps to networkError; noData comes only from an EmptyException in
                    // resolveThrowableKey.
                    return ErrorKeys.networkError;
                case "_CODE_SERVER_ERROR": /*服务端请求失败*/
                    String code = (String) ((Result) errorInfo).errorData();
                    switch (code) {
                        case "5601003": //无权限
                            // HAS_POWER in preferences has three states: -1 when never stored, 0,
                            // or 1. From -1 it stores 0 and returns noPower. From 1 it stores 0,
                            // logs out with a toast and returns notLogin. From 0 it just returns
                            // noPower. Example: stored 1 and code 5601003 give stored 0, a logout,
                            // and notLogin.
                            int hasPower = PrefsFacade.getIntOrDefault("HAS_POWER", -1);
                            if (hasPower == -1) {
                                PrefsFacade.putInt("HAS_POWER", 0);
                            } else if (hasPower == 1) {
                                PrefsFacade.putInt("HAS_POWER", 0);
                                logout(AppContext.getString(R.string.account_error_4));
                                return ErrorKeys.notLogin;
                            }

                            return ErrorKeys.noPower;
                        default:
                            return ErrorKeys.serverError;
                    }
            }
        }

        return ErrorKeys.unknown;
    }

    /**
     * Null or empty text skips the toast. The session is then always ended through UserSession
     * before the login route is opened.
     */
    private void logout(String errorTxt) {
        if (!TextUtils.isEmpty(errorTxt)) {
            ToastUtil.showText(errorTxt);
        }

        //退出登录
        UserSession.getInstance().logout();
        //直接跳转登录页面
        AppRouter.openLogin();
    }

    /**
     * Types are checked in order and the first match wins. Subclasses of SocketException, such as
     * ConnectException, also count as network errors. A ShowSceneException supplies its own scene
     * string as the key, so a scene not listed in ErrorStateMapper ends up on the unknown-error
     * screen.
     */
    public String resolveThrowableKey(Throwable throwable) {
        if (throwable instanceof NetworkNotAvailableException) {
            return ErrorKeys.networkNotOpen;
        } else if (throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                || throwable instanceof NetWorkException) {
            return ErrorKeys.networkError;
        } else if (throwable instanceof EmptyException) {
            return ErrorKeys.noData;
        } else if (throwable instanceof ShowSceneException) { // 业务侧特殊场景
            return ((ShowSceneException) throwable).getScene();
        } else {
            return ErrorKeys.unknown;
        }
    }
}
