package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

/**
 * The answer to a remind ("rush") request: done is 1 when the students were reminded.
 */
@Keep
public class RushJobResult {

    private int done;
    private String remark;

    public int getDone() {
        return done;
    }

    public String getRemark() {
        return remark;
    }
}
