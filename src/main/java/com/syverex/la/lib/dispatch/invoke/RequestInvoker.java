/*
 * Contract for a protocol handler: the scheduler runs execute with parsed params and a result
 * consumer, then forwards onActivityResult for each request code this handler reports.
 */
package com.syverex.la.lib.dispatch.invoke;

import android.content.Intent;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;

/**
 * @param <P> 参数类型
 */
public interface RequestInvoker<P> {


    /**
     * The scheduler binds this call's consumer to each returned code; null binds none.
     */
    int[] getRequestCodes();

    /**
     * 执行
     */
    Response execute(DispatchContext object, ResultConsumer handler, P params);

    /**
     *回调onActivityResult
     */
    void onActivityResult(DispatchContext object, ResultConsumer handler, int requestCode, int resultCode, Intent data);
}
