/*
 * Receives a request outcome; RequestCallback calls these methods from its dispatchSuccess and
 * dispatchFailure methods.
 */
package com.syverex.la.kernal.lf.callback;

import com.syverex.la.kernal.http.ResultWrapper;

public interface ResultCallback<T> {
    void onFailure(ResultWrapper<T> resultWrapper);

    void onSuccess(ResultWrapper<T> resultWrapper);

}
