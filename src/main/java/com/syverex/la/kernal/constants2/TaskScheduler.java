package com.syverex.la.kernal.constants2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs request tasks on a thread pool and reports to their listeners on the main thread. Tasks are
 * kept by group tag: a lazy task waits for execute(tag); cancel(tag) stops delivery for the
 * group's tasks (their listeners get fetch() instead); remove(tag) drops the waiting ones.
 */
public class TaskScheduler {
    private static TaskScheduler instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RequestTask> tasks = new ArrayList<>();

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public void enqueue(RequestTask task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        if (!task.isLazy()) {
            start(task);
        }
    }

    /**
     * Runs a whole task again, as a retry does.
     */
    public void submit(RequestError task) {
        if (task instanceof RequestTask) {
            RequestTask requestTask = (RequestTask) task;
            requestTask.cancelled = false;
            requestTask.setLazy(false);
            enqueue(requestTask);
        } else {
            enqueue(RequestTask.create(task.getRequest(), task.getCallback())
                    .setChannel(task.getOwner()).setTag(task.getKey()));
        }
    }

    /**
     * Starts the waiting (lazy) tasks of a group.
     */
    public void execute(String tag) {
        for (RequestTask task : take(tag, null, true)) {
            task.setLazy(false);
            enqueue(task);
        }
    }

    /**
     * Starts the waiting tasks of a group that came through one channel.
     */
    public void schedule(String tag, String channel) {
        for (RequestTask task : take(tag, channel, true)) {
            task.setLazy(false);
            enqueue(task);
        }
    }

    /**
     * Cancels the group's tasks: a running one delivers no result, its listener gets fetch().
     */
    public void cancel(String tag) {
        for (RequestTask task : take(tag, null, false)) {
            task.cancelled = true;
        }
    }

    /**
     * Drops the group's tasks that have not started.
     */
    public void remove(String tag) {
        take(tag, null, true);
    }

    private List<RequestTask> take(String tag, String channel, boolean lazyOnly) {
        List<RequestTask> found = new ArrayList<>();
        synchronized (tasks) {
            Iterator<RequestTask> it = tasks.iterator();
            while (it.hasNext()) {
                RequestTask task = it.next();
                boolean match = tag != null && tag.equals(task.getKey())
                        && (channel == null || channel.equals(task.getOwner()))
                        && (!lazyOnly || task.isLazy());
                if (match) {
                    it.remove();
                    found.add(task);
                }
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private void start(final RequestTask task) {
        final RequestListener listener = task.getCallback();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSubscribe(task);
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Throwable error = null;
                try {
                    result = task.getRequest().doInBackground();
                } catch (Throwable t) {
                    error = t;
                }
                synchronized (tasks) {
                    tasks.remove(task);
                }
                final Object finalResult = result;
                final Throwable finalError = error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (task.cancelled) {
                            listener.fetch();
                        } else if (finalError != null) {
                            listener.onError(finalError);
                        } else {
                            listener.handleResult(finalResult);
                        }
                        listener.onFinish();
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
