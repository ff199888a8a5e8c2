/*
 * Abstract unchecked counterpart of LfException; its constructors forward the message or cause to
 * RuntimeException.
 */
package com.syverex.la.kernal.lf.exception;

public abstract class LfRuntimeException extends RuntimeException {
    public LfRuntimeException() {
    }

    public LfRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public LfRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
