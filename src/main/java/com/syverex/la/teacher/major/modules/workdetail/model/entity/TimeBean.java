/*
 * Holds one end-time filter option: two display strings and the endDay number that both request
 * classes send as endDays.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.entity;

import android.support.annotation.Keep;

@Keep
public class TimeBean {

    private String daysHasStr;
    private String daysStr;

    /**
     * The requests treat -1 as no time filter and omit the key. The no-arg constructor leaves this
     * at 0, which is sent.
     */
    private int endDay;

    public TimeBean() {
    }

    public TimeBean(String daysHasStr, String daysStr, int endDay) {
        this.daysHasStr = daysHasStr;
        this.daysStr = daysStr;
        this.endDay = endDay;
    }

    public String getDaysStr() {
        return daysStr;
    }

    public void setDaysStr(String daysStr) {
        this.daysStr = daysStr;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getDaysHasStr() {
        return daysHasStr;
    }

    public void setDaysHasStr(String daysHasStr) {
        this.daysHasStr = daysHasStr;
    }
}
