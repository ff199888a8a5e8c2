/*
 * Abstract checked exception base whose constructors only forward to Exception.
 */
package com.syverex.la.kernal.lf.exception;

public abstract class LfException extends Exception {
    public LfException() {
    }

    public LfException(String detailMessage) {
        super(detailMessage);
    }

    public LfException(Throwable throwable) {
        super(throwable);
    }
}
