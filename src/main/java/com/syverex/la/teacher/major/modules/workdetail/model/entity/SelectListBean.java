/*
 * Groups the filter options for the work-detail screen: lists of class, subject and end-time
 * entries. Each element has the type the query and remind requests take as a filter argument.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SelectListBean {

    private List<ClassBean> classDTO;
    private List<SubjectBean> subjectDTO;
    private List<TimeBean> endTimeDTO;

    public SelectListBean() {
    }

    /**
     * Stores the given lists by reference, not as copies.
     */
    public SelectListBean(List<ClassBean> classDTO, List<SubjectBean> subjectDTO, List<TimeBean> endTimeDTO) {
        this.classDTO = classDTO;
        this.subjectDTO = subjectDTO;
        this.endTimeDTO = endTimeDTO;
    }

    public List<ClassBean> getClassDTO() {
        return classDTO;
    }

    public void setClassDTO(List<ClassBean> classDTO) {
        this.classDTO = classDTO;
    }

    public List<SubjectBean> getSubjectDTO() {
        return subjectDTO;
    }

    public void setSubjectDTO(List<SubjectBean> subjectDTO) {
        this.subjectDTO = subjectDTO;
    }

    public List<TimeBean> getEndTimeDTO() {
        return endTimeDTO;
    }

    public void setEndTimeDTO(List<TimeBean> endTimeDTO) {
        this.endTimeDTO = endTimeDTO;
    }
}
