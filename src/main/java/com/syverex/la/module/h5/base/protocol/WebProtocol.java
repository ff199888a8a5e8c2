/*
 * Restricts a protocol to web containers. The final execute and onActivityResult check that the
 * dispatch context is an H5Host, then forward to handle or to the H5Host overload. Any other
 * context is logged as a warning; execute then returns the generic failure (code -1001), and
 * activity results are dropped.
 */
package com.syverex.la.module.h5.base.protocol;

import android.content.Intent;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.module.h5.base.model.DispatchResult;

/**
 * web协议的抽象类，基于这类协议只会在web容器中执行
 */
public abstract class WebProtocol<P> extends BaseProtocol<P> {
    @Override
    public final Response execute(DispatchContext context, ResultConsumer callback, P param) {
        if (context instanceof H5Host) {
            return handle((H5Host) context, callback, param);
        }
        H5Logger.logger.warn("此协议不支持在非web容器中执行");
        return DispatchResult.failure();
    }

    @Override
    public final void onActivityResult(DispatchContext context, ResultConsumer callback, int requestCode, int resultCode, Intent data) {
        if (context instanceof H5Host) {
            onActivityResult((H5Host) context, callback, requestCode, resultCode, data);
        } else {
            H5Logger.logger.warn("此协议不支持在非web容器中执行");
        }
    }

    protected abstract Response handle(H5Host host, ResultConsumer callback, P param);

    /**
     * Subclasses override this to receive activity results with the host already cast; by default
     * it does nothing.
     */
    public void onActivityResult(H5Host host, ResultConsumer callback, int requestCode, int resultCode, Intent data) {
    }
}
