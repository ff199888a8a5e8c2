package com.syverex.la.lib.state;

/**
 * Called back from an error state: onClick by its retry button, onRetry to resubmit directly.
 */
public interface RetryListener {

    void onRetry();

    void onClick();
}
