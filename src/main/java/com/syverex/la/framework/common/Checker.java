/*
 * One-method test that accepts or rejects based on a single boolean flag.
 */
package com.syverex.la.framework.common;

public interface Checker {
    boolean accept(boolean logIn);
}
