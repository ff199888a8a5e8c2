/*
 * A retry listener that resubmits the task it holds. onRetry submits the same task again. onClick
 * schedules a new task through scheduleNormal from the same owner, key, request and callback. A
 * null task makes both methods do nothing.
 */
package com.syverex.la.framework.task;

import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.lib.state.RetryListener;

public class TaskHandle implements RetryListener {

    private RequestError task;

    public TaskHandle(RequestError task) {
        this.task = task;
    }

    @Override
    public void onRetry() {
        if (task != null) {
            TaskFacade.submit(task);
        }
    }

    @Override
    public void onClick() {
        if (task != null) {
            // The handle keeps the newly scheduled task, so later clicks and retries act on that
            // one.
            task = TaskFacade.scheduleNormal(task.getOwner(), task.getKey(), task.getRequest(), task.getCallback());
        }
    }
}
