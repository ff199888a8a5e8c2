/*
 * Static wrapper over the injected TaskScheduler. Tasks are addressed by tag to execute, cancel or
 * remove them. buildTask wraps a Request and listener into a RequestTask with a channel and tag,
 * which scheduleNormal and scheduleLazy mark as lazy or not before enqueueing.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.lf.callback.RequestCallback;
import com.syverex.la.kernal.constants2.Request;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.constants2.RequestListener;
import com.syverex.la.kernal.constants2.RequestTask;
import com.syverex.la.kernal.constants2.TaskScheduler;

public class TaskFacade {
    /**
     * Read once when the class loads and never refreshed, so ServiceLocator must be constructed
     * and injected before this class is first touched.
     */
    private static TaskScheduler taskScheduler = ServiceLocator.instance.taskScheduler;

    public static void execute(String tag) {
        taskScheduler.execute(tag);
    }

    public static void cancel(String tag) {
        taskScheduler.cancel(tag);
    }

    public static void remove(String tag) {
        taskScheduler.remove(tag);
    }

    public static TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    /**
     * 以channel的方式注册
     */
    public static void schedule(String channel, String tag) {
        taskScheduler.schedule(tag, channel);
    }

    /**
     * 传递完整的task，直接触发执行
     */
    public static void submit(RequestError task) {
        taskScheduler.submit(task);
    }

    /**
     * 构造task（非lazy）并交给调度器
     */
    public static RequestTask scheduleNormal(String channel, String tag, Request request, RequestListener listener) {
        // The task is returned after enqueueing so the caller keeps a handle on it, for example to
        // cancel it later by its tag.
        RequestTask task = buildTask(channel, tag, request, listener);
        task.setLazy(false);
        taskScheduler.enqueue(task);
        return task;
    }

    /**
     * 构造task（lazy）并交给调度器
     */
    public static RequestTask scheduleLazy(String channel, String tag, Request request, RequestCallback listener) {
        RequestTask task = buildTask(channel, tag, request, listener);
        task.setLazy(true);
        taskScheduler.enqueue(task);
        return task;
    }

    /**
     * 构造请求封装好，可以从外部直接再执行的task
     */
    public static <T> RequestTask<T> buildTask(String channel, String tag, Request<T> request, RequestListener<T> listener) {
        // Relies on setChannel and setTag returning the task so the calls chain. The result is
        // neither given a lazy flag nor enqueued.
        return RequestTask.create(request, listener).setChannel(channel).setTag(tag);
    }
}
