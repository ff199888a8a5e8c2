/*
 * Closes the current Activity and, when the parameter carries a non-empty message, shows that
 * message as a toast; it always reports success.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.BaseProtocol;
import com.syverex.la.module.h5.base.protocol.param.DefaultParam;

public class CloseWithToastProtocol extends BaseProtocol<DefaultParam> {

    @Override
    public Response execute(DispatchContext context, ResultConsumer callback, DefaultParam param) {
        Activity activity = (Activity) context.getContext();
        // A null param, or a null or empty message, closes the screen without a toast.
        final String message;
        if (param != null) {
            message = param.message;
        } else {
            message = null;
        }
        // finish runs before the toast is shown. As in the plain close protocol, getContext() must
        // be an Activity or the cast above throws.
        activity.finish();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showText(message);
        }
        return DispatchResult.executeSuccess();
    }
}
