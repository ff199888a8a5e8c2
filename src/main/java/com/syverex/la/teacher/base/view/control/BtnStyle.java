/*
 * Integer style constants for tip buttons, checked at compile time by IntDef.
 */
package com.syverex.la.teacher.base.view.control;

import android.support.annotation.IntDef;

@IntDef({BtnStyle.white, BtnStyle.defaults})
public @interface BtnStyle {
    int white = 0;
    int defaults = 1;
}
