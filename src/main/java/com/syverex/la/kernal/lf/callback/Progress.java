/*
 * Tracks a progress value against a maximum with an optional data payload. Instances come only
 * from the three factory methods, and update, setProgress and addProgress then change them in
 * place.
 */
package com.syverex.la.kernal.lf.callback;

public class Progress {

    /**
     * Kept as a float so addProgress can accumulate fractions, while getProgress truncates: adding
     * 0.4 three times gives 1.2, which is reported as 1.
     */
    private float progress;
    private int max;
    Object data;

    private Progress() {
        super();
    }

    public static Progress of(int progress, int max, Object data) {
        Progress p = new Progress();
        p.progress = progress;
        p.max = max;
        p.data = data;
        return p;
    }

    public static Progress create() {
        Progress p = new Progress();
        p.progress = 0;
        p.max = 100;

        return p;
    }

    public static Progress ofData(Object data) {
        Progress p = new Progress();
        p.progress = 0;
        p.max = 100;
        p.data = data;

        return p;
    }

    public void update(int progress, Object data) {
        this.progress = progress;
        this.data = data;
    }

    public Progress setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public Progress addProgress(float progress) {
        this.progress += progress;
        return this;
    }

    public int getProgress() {
        return (int) progress;
    }

    /**
     * True only on exact equality with max, e.g. after setProgress(100) on an instance from
     * create().
     */
    public boolean isDone() {
        return progress == max;
    }
}
