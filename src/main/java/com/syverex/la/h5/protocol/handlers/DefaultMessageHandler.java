/*
 * Handles a protocol call by showing the optional message as a toast, ending the user's session
 * and opening the login screen, then reporting success. The message is the only value read from
 * the request.
 */
package com.syverex.la.h5.protocol.handlers;

import android.text.TextUtils;

import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.BaseProtocol;
import com.syverex.la.module.h5.base.protocol.param.DefaultParam;
import com.syverex.la.teacher.base.session.UserSession;

public class DefaultMessageHandler extends BaseProtocol<DefaultParam> {
    @Override
    public Response execute(DispatchContext context, ResultConsumer firstConsumer, DefaultParam protocolParam) {
        // A missing parameter object counts as an empty message, so the logout below still runs.
        String message = protocolParam == null ? null : protocolParam.message;
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showText(message);
        }

        // Logout is called before the login screen opens, and success is returned once both calls
        // have been made; neither call's result is checked.
        UserSession.getInstance().logout();
        AppRouter.openLogin();
        return DispatchResult.executeSuccess();
    }
}
