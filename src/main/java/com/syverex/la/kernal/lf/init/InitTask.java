/*
 * Base class for one-shot startup work run by InitManager. Subclasses implement init, execute
 * guards it with a completed flag and isEnabled, and compareByPeriod gives the order used in
 * InitManager's TreeSet buckets.
 */
package com.syverex.la.kernal.lf.init;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class InitTask implements Comparable {
    /**
     * The resulting values are NONE 0, LOW 1, MEDIUM 2, DEFAULT 1 (the same as LOW), HIGH 3 and
     * HIGHEST 5.
     */
    public static int PRIORITY_NONE = 0;
    public static int PRIORITY_LOW = PRIORITY_NONE + 1;
    public static int PRIORITY_MEDIUM = PRIORITY_LOW + 1;
    public static int PRIORITY_DEFAULT = PRIORITY_LOW;
    public static int PRIORITY_HIGH = PRIORITY_MEDIUM + 1;
    public static int PRIORITY_HIGHEST = PRIORITY_HIGH + 2;
    /**
     * Defaults for the one-argument constructor are priority 0, which is the key InitManager
     * groups by, and period 3, which orders tasks within a group.
     */
    private int priority = PRIORITY_NONE;
    private int period = PRIORITY_HIGH;
    private int completed = 0;
    private String name;

    @Override
    public int compareTo(@NonNull Object obj) {
        return compareByPeriod((InitTask) obj);
    }

    public InitTask(String name) {
        this.name = name;
    }

    public InitTask(String name, int priority, int period) {
        this.name = name;
        this.priority = priority;
        this.period = period;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getPeriod() {
        return this.period;
    }

    /**
     * The boolean that init returns is ignored: success means init finished without throwing. If
     * init throws, completed stays 0, so a later execute calls init again.
     */
    protected boolean execute(Context context) throws Throwable {
        boolean success = false;
        // runs only when not yet completed and enabled
        if (this.completed == 0 && isEnabled()) {
            init(context);
            this.completed = 1;
            success = true;
        }
        return success;
    }

    protected abstract boolean init(Context context) throws Throwable;

    // never returns 0, so tasks with equal periods are all kept in a TreeSet
    public int compareByPeriod(@NonNull InitTask initTask) {
        return initTask.period > this.period ? -1 : 1;
    }
}
