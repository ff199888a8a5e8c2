/*
 * Concrete unchecked exception on the LfRuntimeException base, so callers need not declare or
 * catch it.
 */
package com.syverex.la.kernal.lf.exception;

public class NetworkNotAvailableException extends LfRuntimeException {

    public NetworkNotAvailableException() {
    }

    public NetworkNotAvailableException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkNotAvailableException(Throwable throwable) {
        super(throwable);
    }
}
