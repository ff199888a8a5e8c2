package com.syverex.la.lib.state;

/**
 * Turns a failed result or error into the key of the state that shows it.
 */
public interface MessageFormatter {

    String format(Object errorInfo);
}
