/*
 * Base for feature helpers that builds request tags. The caller's method name is read from the
 * current thread's stack. The group tag is taken from tasks that are Groupable, and "dg" is used
 * for all others.
 */
package com.syverex.la.framework.base;

import com.syverex.la.framework.task.AbstractTask;
import com.syverex.la.kernal.lf.base.RequestHelper;
import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.util.StackTraceUtils;

public abstract class BaseFeature extends RequestHelper {

    public String getCallerMethodName() {
        return StackTraceUtils.getCallerName(Thread.currentThread().getStackTrace(), 4);
    }

    protected String getRequestTag(AbstractTask task) {
        return task instanceof Groupable ? task.getGroupName() : "dg";
    }
}
