/*
 * Three thread modes that a Subscriber annotation can name.
 */
package com.syverex.la.kernal.eventbus;

public enum ThreadMode{
    MAIN,
    POST,
    ASYNC;
}
