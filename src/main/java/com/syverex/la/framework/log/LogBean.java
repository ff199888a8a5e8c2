/*
 * Server reply to a log upload: status true means success, and msg is logged on failure.
 */
package com.syverex.la.framework.log;

import android.support.annotation.Keep;

@Keep
public class LogBean {
    public Integer code;
    public String data;
    public String msg;
    public boolean status;
}
