/*
 * Shows an error as a toast. For gateway and server errors it prefers the server's own message,
 * and it falls back to a generic unknown-error string.
 */
package com.syverex.la.teacher.base.view.control.impl;

import android.text.TextUtils;

import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.state.ErrorHandler;
import com.syverex.la.teacher.base.R;
import com.syverex.la.teacher.base.view.control.ErrorKeys;

/**
 * 用 toast 提示错误信息
 */
public class ErrorToastHandler implements ErrorHandler {
    @Override
    public void onError(String msg, String errorKey, Object errorInfo) {
        // A null errorKey makes this switch throw. A non-empty Result.msg() replaces msg only for
        // ngError and serverError with a Result payload; every other key keeps msg as it was
        // given.
        switch (errorKey){
            case ErrorKeys.ngError:
            case ErrorKeys.serverError:
                if(errorInfo instanceof Result){
                    String extraMsg = ((Result)errorInfo).msg();
                    if( !TextUtils.isEmpty(extraMsg)){
                        msg = extraMsg;
                    }
                }
        }
        // A msg that is still empty or null shows the unknown-error resource. Example: serverError
        // with msg null and Result.msg() "" gives the generic text.
        ToastUtil.showText(TextUtils.isEmpty(msg)
                ? AppContext.getString(R.string.lf_above_unkonw_error)
                : msg );
    }
}
