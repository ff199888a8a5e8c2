package com.syverex.la.framework.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

/**
 * Carries no message or data; the type alone is the signal.
 */
public class EmptyException extends LfRuntimeException {

    public EmptyException() {
        super();
    }

}
