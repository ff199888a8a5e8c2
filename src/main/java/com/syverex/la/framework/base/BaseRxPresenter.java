/*
 * Presenter base built on the kernel BasePresenter rather than the one in this package. It is
 * constructed in the default group and schedules MainThreadTask requests through TaskFacade.
 */
package com.syverex.la.framework.base;

import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.presenter.BasePresenter;
import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.constants2.RequestTask;
import com.syverex.la.kernal.constants2.Request;
import com.syverex.la.kernal.constants2.RequestListener;

public abstract class BaseRxPresenter extends BasePresenter {

    public BaseRxPresenter() {
        super(Groupable.DEFAULT_GROUP);
    }

    public final <T> RequestTask<T> request(MainThreadTask<T> task) {
        // As in this package's BasePresenter, the task is cast to both Request and
        // RequestListener, and it is tagged with the caller tag and getGroupName().
        return TaskFacade.scheduleNormal(getCallerTag(), getGroupName(), (Request) task, (RequestListener) task);
    }
}
