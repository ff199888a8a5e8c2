package com.syverex.la.kernal.lf.view;

/**
 * has count
 */
public interface Countable {
    /** count */
    int getCount();
}
