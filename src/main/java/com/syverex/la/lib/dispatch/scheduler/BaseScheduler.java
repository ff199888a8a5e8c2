/*
 * Routes named requests to protocol invokers. The constructor indexes specs by name, and dispatch
 * looks a spec up and parses the params into the spec's target type. It then binds one result
 * consumer to each of the invoker's request codes and runs the invoker. An async spec called off
 * the main thread is posted to the UI thread while the caller blocks for its response.
 * onActivityResult later finds the invoker and consumer by request code and passes the result to
 * the subclass, which also supplies invoke and createHandler.
 */
package com.syverex.la.lib.dispatch.scheduler;

import android.content.Intent;
import android.util.SparseArray;

import com.syverex.la.kernal.util.thread.ThreadUtils;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.DispatchLogs;
import com.syverex.la.lib.dispatch.ProtocolLookup;
import com.syverex.la.lib.dispatch.Request;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.util.TypeResolver;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.parser.Parser;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;
import com.syverex.la.lib.dispatch.request.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class BaseScheduler<CB> implements Dispatcher<CB> {
    private ProtocolLookup registry;

    /**
     * Specs keyed by name; a later spec with the same name replaces an earlier one.
     */
    private Map<String, ProtocolSpec> methods;
    private Parser converter;
    /**
     * One consumer per request code, written under the instance lock in dispatch; a later dispatch
     * using the same code replaces the earlier consumer, and this class never removes entries.
     */
    protected SparseArray<ResultConsumer> responseHandlers;

    public BaseScheduler(ProtocolLookup registry, ProtocolSpec[] protocols, Parser converter) {
        this.registry = registry;
        responseHandlers = new SparseArray<>();
        methods = new HashMap<>();
        registerMethods(protocols);
        this.converter = converter;
    }

    /**
     * A null array leaves the map empty, so every dispatch by name then throws
     * NotSupportProtocolException.
     */
    private void registerMethods(ProtocolSpec[] protocols) {
        if (protocols != null) {
            for (ProtocolSpec spec : protocols) {
                methods.put(spec.getName(), spec);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        RequestInvoker invoker = registry.getProtocolByCode(requestCode);
        ResultConsumer handler = responseHandlers.get(requestCode);
        // Both must exist: the code must be known to the lookup, and a dispatch must already have
        // bound a consumer to it; otherwise the result is reported as not handled.
        if (invoker != null && handler != null) {
            try {
                dispatchActivityResult(invoker, handler, requestCode, resultCode, data);
                return true;
            } catch (Throwable t) {
                // A throw from the subclass is logged and the method returns false.
                DispatchLogs.log.verbose(t);
            }
        }

        return false;
    }

    @Override
    public <T> Response<T> dispatch(Request request, CB callback) throws NotSupportProtocolException {
        String method = request.method();
        String params = request.params();
        ProtocolSpec spec = methods.get(method);
        if (spec == null) {
            DispatchLogs.log.info("do BaseSecheduler execute fail method: %s params: %s", method, params);
            throw new NotSupportProtocolException();
        }
        return dispatch(spec, callback, params);
    }

    /**
     * @param spec     请求的协议方法信息
     * @param callback 回调模式，一般H5为函数名
     * @param params   参数
     * @return 请求结果
     */
    @Override
    public <T> Response<T> dispatch(ProtocolSpec spec, CB callback, String params) {
        // Only the consumer registration is synchronized: a worker waiting below for its async
        // spec holds no lock, so the main thread can still dispatch.
        Object object = null;
        // Without a parser, the invoker receives null params.
        if (converter != null) {
            Type type = TypeResolver.resolve(spec.getTargetClass());
            object = converter.parse(type, params);
        }

        final Object finalParam = object;
        final RequestInvoker invoker = registry.getProtocol(spec);
        final ResultConsumer consumer = createHandler(callback, spec);
        // Consumers are bound before the invoker runs, so a result for a code started during
        // execute can find its consumer.
        int[] codes = invoker.getRequestCodes();
        if (codes != null) {
            synchronized (this) {
                for (int i : codes) {
                    responseHandlers.put(i, consumer);
                }
            }
        }
        Response result;
        // Only an async spec on a worker thread is posted to the UI thread. Sync specs on any
        // thread, and async specs already on the main thread, run inline on the caller.
        if (spec.isAsync() && !ThreadUtils.isMainThread()) {
            final CountDownLatch latch = new CountDownLatch(1);

            // The one-slot array lets the UI-thread runnable hand its response back to the waiting
            // thread.
            final Response[] responses = new Response[1];


            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    responses[0] = invoke(invoker, consumer, finalParam);
                    latch.countDown();
                }
            });

            // If interrupted, the flag is restored and responses[0] may still be unset, so null
            // can be returned.
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            result = responses[0];
        } else {
            result = invoke(invoker, consumer, finalParam);
        }
        return result;
    }

    /**
     * Runs the invoker with the subclass's context; for async specs this is called on the UI
     * thread.
     */
    protected abstract <T> Response<T> invoke(RequestInvoker invoker, ResultConsumer consumer, T param);

    protected abstract void dispatchActivityResult(RequestInvoker invoker, ResultConsumer h, int requestCode, int resultCode, Intent data);


    /**
     * Builds the consumer for one dispatch; that single instance is shared by all of the invoker's
     * request codes.
     */
    protected abstract ResultConsumer createHandler(CB callback, ProtocolSpec spec);
}
