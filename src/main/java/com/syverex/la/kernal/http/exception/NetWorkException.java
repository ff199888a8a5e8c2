package com.syverex.la.kernal.http.exception;

/**
 * A request that brought no usable response: the call failed, or nothing could be parsed.
 */
public class NetWorkException extends RuntimeException {
    public NetWorkException(Throwable cause) {
        super(cause);
    }
}
