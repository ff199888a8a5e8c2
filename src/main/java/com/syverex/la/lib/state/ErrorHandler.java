package com.syverex.la.lib.state;

/**
 * Reports an error that does not take over the page (for instance as a toast).
 */
public interface ErrorHandler {

    void onError(String msg, String errorKey, Object errorInfo);
}
