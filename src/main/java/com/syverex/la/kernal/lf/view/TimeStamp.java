/*
 * Declares a source for a last-refresh label; DEFAULT stores the relative-date text of its latest
 * refreshTime call.
 */
package com.syverex.la.kernal.lf.view;

import com.syverex.la.kernal.util.date.DateUtils;

import java.util.Date;

/**
 * tag a time for condition.
 *
 */
public interface TimeStamp {
    /**
     * One instance is shared by all callers, so a refresh by any caller changes what the others
     * read.
     */
    TimeStamp DEFAULT = new TimeStamp() {
        private String lastValue = "";

        @Override
        public String getLastTime() {
            return lastValue;
        }

        @Override
        public String refreshTime() {
            lastValue = DateUtils.formatRelativeDate(new Date());
            return lastValue;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    };

    String getLastTime();

    String refreshTime();

    boolean isValid();
}
