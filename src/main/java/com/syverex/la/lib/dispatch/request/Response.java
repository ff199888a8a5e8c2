/*
 * Outcome of a dispatch: a success flag, typed data, and a code and a message, both strings.
 */
package com.syverex.la.lib.dispatch.request;

public interface Response <T> {

    boolean success();

    T data();

    String code();

    String msg();
}
