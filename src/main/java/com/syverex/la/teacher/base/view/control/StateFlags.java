/*
 * Plain integer style flags, where -1 means unset.
 */
package com.syverex.la.teacher.base.view.control;

public interface StateFlags {
    int unset = -1;
    int white = 0;
    int mainBlue = 1;
}
