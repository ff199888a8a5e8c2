/*
 * Extends the DeadLine work item with the classes it covers, a total lesson count and a work type.
 * The DeadLine fields are set through the DeadLine constructor.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;

import java.util.List;

@Keep
public class WorkBean extends DeadLine {

    private List<ClassInfo> classes;
    /**
     * 总课程数
     */
    private int totalLesson;
    /**
     * 作业类型
     */
    private int type;

    public WorkBean() {
    }

    /**
     * Parameter order differs from the super call. Here classes, totalLesson and type sit between
     * preparationCount and repairApplicantCount. In the call to DeadLine, repairApplicantCount and
     * order follow preparationCount directly. Check positions when adding arguments.
     */
    public WorkBean(int id, boolean auth, String name, String icon, int status, String subjectName, int upperSchoolCount, String bookName, String memo,
                    int lessonCount, int teachingPeriod, int preparationCount,
                    List<ClassInfo> classes, int totalLesson, int type, int repairApplicantCount, int order) {
        super(id, auth, name, icon, status, subjectName, upperSchoolCount, bookName, memo, lessonCount, teachingPeriod, preparationCount, repairApplicantCount, order);
        this.classes = classes;
        this.totalLesson = totalLesson;
        this.type = type;
    }

    public List<ClassInfo> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassInfo> classes) {
        this.classes = classes;
    }

    public int getTotalLesson() {
        return totalLesson;
    }

    public void setTotalLesson(int totalLesson) {
        this.totalLesson = totalLesson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
