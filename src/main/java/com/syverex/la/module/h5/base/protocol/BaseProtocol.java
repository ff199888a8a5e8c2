/*
 * Base for dispatchable protocols that supplies defaults: getRequestCodes returns null,
 * onActivityResult ignores results, and isWebOnly returns false. Subclasses implement execute and
 * override these defaults as needed.
 */
package com.syverex.la.module.h5.base.protocol;

import android.content.Intent;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;

/**
 * 协议抽象类
 */
public abstract class BaseProtocol<P> implements RequestInvoker<P> {

    @Override
    public int[] getRequestCodes() {
        return null;
    }

    @Override
    public void onActivityResult(DispatchContext context, ResultConsumer callback, int requestCode, int resultCode, Intent data) {

    }

    /**
     * web协议请设置 return true
     */
    public boolean isWebOnly() {
        return false;
    }
}
