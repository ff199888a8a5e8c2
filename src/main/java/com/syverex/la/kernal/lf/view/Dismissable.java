/*
 * Declares a single no-argument dismiss callback for implementing objects.
 */
package com.syverex.la.kernal.lf.view;

/**
 * Dismissable
 */
public interface Dismissable {
    void dismiss();
}
