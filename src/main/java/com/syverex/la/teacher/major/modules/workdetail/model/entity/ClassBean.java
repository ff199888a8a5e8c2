/*
 * Holds one grade option for the work-detail filters: a grade year with its label, plus class
 * numbers with their labels. The request classes read gradeYear and take one element of
 * memClassList by index as the class filter. They don't read the String fields.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ClassBean {

    private int gradeYear;
    private String gradeYearStr;
    private List<Integer> memClassList;
    private List<String> memClassStrList;

    /**
     * Leaves gradeYear at 0 and both lists null. A null memClassList means no class filter is
     * sent.
     */
    public ClassBean() {
    }

    public ClassBean(int gradeYear, String gradeYearStr, List<Integer> memClassList, List<String> memClassStrList) {
        this.gradeYear = gradeYear;
        this.gradeYearStr = gradeYearStr;
        this.memClassList = memClassList;
        this.memClassStrList = memClassStrList;
    }

    public int getGradeYear() {
        return gradeYear;
    }

    public void setGradeYear(int gradeYear) {
        this.gradeYear = gradeYear;
    }

    public String getGradeYearStr() {
        return gradeYearStr;
    }

    public void setGradeYearStr(String gradeYearStr) {
        this.gradeYearStr = gradeYearStr;
    }

    public List<Integer> getMemClassList() {
        return memClassList;
    }

    public void setMemClassList(List<Integer> memClassList) {
        this.memClassList = memClassList;
    }

    public List<String> getMemClassStrList() {
        return memClassStrList;
    }

    public void setMemClassStrList(List<String> memClassStrList) {
        this.memClassStrList = memClassStrList;
    }
}
