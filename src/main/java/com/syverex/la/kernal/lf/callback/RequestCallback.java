/*
 * Turns request outcomes into success and failure callbacks for subclasses. handleResult takes a
 * raw response, onError takes a thrown error, and fetch runs doRequest itself; each passes its
 * result to dispatchSuccess or dispatchFailure, catches and logs any Exception, and then calls
 * onFinally. Subclasses supply toResult to turn a Throwable into a ResultWrapper and doRequest to
 * produce one, and may override the empty onSuccess, onFailure and onFinally hooks.
 */
package com.syverex.la.kernal.lf.callback;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.LfModules;
import com.syverex.la.kernal.lf.request.BaseResult;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.constants2.RequestListener;

public abstract class RequestCallback<T> implements RequestListener<T>, ResultCallback<T> {
    @Override
    public void onSubscribe(RequestError<T> requestError) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    @CallSuper
    public void onError(Throwable e) {
        // Stays null if toResult throws, so onFinally must accept a null result.
        ResultWrapper<T> result = null;
        try {
            result = toResult(e);
            dispatchFailure(result);
        } catch (Exception exception) {
            LfModules.ifLogger.log(exception);
        }

        onFinally(result);
    }

    protected void onFinally(@Nullable ResultWrapper<T> result) {
    }

    @Override
    @CallSuper
    public void fetch() {
        ResultWrapper<T> result = null;
        try {
            // Whatever doRequest returns goes to dispatchFailure. If doRequest throws, the
            // exception is only logged and onFinally receives null.
            result = doRequest();
            dispatchFailure(result);
        } catch (Exception e) {
            LfModules.ifLogger.log(e);
        }

        onFinally(result);
    }

    @CallSuper
    protected void dispatchSuccess(ResultWrapper<T> result) {
        onSuccess(result);
    }

    @Override
    public void onSuccess(ResultWrapper<T> resultWrapper) {

    }

    public abstract void reportError(String msg, Object error);

    @CallSuper
    protected void dispatchFailure(ResultWrapper<T> result) {
        onFailure(result);
    }

    @Override
    public void onFailure(ResultWrapper<T> resultWrapper) {

    }

    @Override
    public final void handleResult(T response) {
        // Records which branch was taken so the catch block knows whether the exception came from
        // failure handling. For example, if onFailure throws on an unsuccessful wrapper, the
        // failure path is tried once more with dispatchFailure(toResult(e)).
        boolean isSuccess = true;
        ResultWrapper<T> result = null;
        try {
            if (response instanceof ResultWrapper) {
                result = (ResultWrapper<T>) response;
                if (result.success()) {
                    dispatchSuccess(result);
                } else {
                    isSuccess = false;
                    dispatchFailure(result);
                }
            } else {
                // Responses that are not a ResultWrapper are wrapped as successful results.
                result = BaseResult.success(response);
                dispatchSuccess(result);
            }
        } catch (Exception e) {
            boolean fromFailure = !isSuccess;
            if (fromFailure) {
                try {
                    dispatchFailure(toResult(e));
                } catch (Exception e1) {
                    logError("doFailure", e1);
                }
            } else {
                // Exceptions from the success path are only logged, and no failure callback
                // follows.
                logError("onComplete", e);
            }
        }
        onFinally(result);
    }

    protected void logError(String from, Throwable throwable) {
        LfModules.ifLogger.log(throwable, "exception in %s", from);
    }

    protected abstract ResultWrapper<T> toResult(Throwable error);

    protected abstract ResultWrapper<T> doRequest() throws Exception;
}
