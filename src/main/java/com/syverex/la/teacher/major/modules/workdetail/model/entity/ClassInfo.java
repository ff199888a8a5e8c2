package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

/**
 * A class a homework was set for, as the work list sends it.
 */
@Keep
public class ClassInfo {
}
