/*
 * Checked exception thrown when a request names a method with no registered spec.
 */
package com.syverex.la.lib.dispatch.exception;

public class NotSupportProtocolException extends Exception {
}
