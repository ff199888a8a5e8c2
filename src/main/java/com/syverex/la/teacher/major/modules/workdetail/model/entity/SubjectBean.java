package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

@Keep
public class SubjectBean {

    /**
     * -1 is the "all subjects" entry; no subjectId is sent for it.
     */
    private int subjectId;
    private String subjectName;

    public SubjectBean() {
    }

    public SubjectBean(int subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
