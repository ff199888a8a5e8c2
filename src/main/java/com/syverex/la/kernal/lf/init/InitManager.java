/*
 * Singleton registry that groups startup tasks and runs one group on request. addTasks files each
 * task into a map keyed by the task's getPriority() value, and each bucket is a TreeSet ordered by
 * InitTask.compareByPeriod. runPeriod looks up its period argument among those keys and runs that
 * bucket's tasks in order, timing and logging each one. Both methods synchronize on the instance,
 * so a running group blocks new registrations.
 */
package com.syverex.la.kernal.lf.init;

import android.content.Context;

import com.syverex.la.kernal.lf.LfModules;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class InitManager {
    private static InitManager instance;
    /**
     * Created lazily on the first addTasks call; runPeriod does nothing while it is null.
     */
    private Map<Integer, Set<InitTask>> tasksByPeriod;

    private InitManager() {
    }

    static {
        InitManager initManager = new InitManager();
        instance = initManager;
    }

    public static InitManager getInstance() {
        return instance;
    }

    public synchronized void addTasks(Set<InitTask> tasks) {
        if (this.tasksByPeriod == null) {
            this.tasksByPeriod = new HashMap();
        }

        if (tasks != null) {
            LfModules.ifLogger.log("total app init size is %s", Integer.valueOf(tasks.size()));

            for (InitTask task : tasks) {
                int period = task.getPriority();

                Set<InitTask> priorityTasks = tasksByPeriod.get(period);
                if (priorityTasks == null) {
                    // The TreeSet ordering makes tasks in one bucket run by ascending period, e.g.
                    // periods 3, 1, 2 run as 1, 2, 3.
                    priorityTasks = new TreeSet<>();
                    tasksByPeriod.put(period, priorityTasks);
                }

                priorityTasks.add(task);
            }
        }
    }

    public synchronized <T extends Context> void runPeriod(T context, int period) {
        if (tasksByPeriod != null) {
            LfModules.ifLogger.log("start init period %s", Integer.valueOf(period));

            Set<InitTask> tasks = this.tasksByPeriod.get(period);
            if (tasks != null) {
                for (InitTask task : tasks) {
                    long currentTimeMillis = System.currentTimeMillis();

                    boolean runTask = runTask(task, context);

                    LfModules.ifLogger.log("%s init %s,useTime %s", new Object[]{task.getName(), runTask ? "success" : "fail", Long.valueOf(System.currentTimeMillis() - currentTimeMillis)});
                }
            }
        }
    }

    /**
     * Any Throwable from execute, Errors included, is logged and reported as a failure, so the
     * remaining tasks in the period still run.
     */
    private <T extends Context> boolean runTask(InitTask task, T context) {
        boolean execute;
        try {
            execute = task.execute(context);
        } catch (Throwable e) {
            execute = false;
            LfModules.ifLogger.log(e, "exception in init");
        }

        return execute;
    }
}
