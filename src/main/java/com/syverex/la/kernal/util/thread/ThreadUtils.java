/*
 * Runs work on the main thread through one static Handler bound to the main Looper, reporting any
 * Throwable to ExceptionReporter instead of letting it escape into the looper. Also tells whether
 * the caller is on the main thread or in the main process. Delayed posts use the caller's Runnable
 * as their token, which lets removeCallbacks cancel them although the Handler holds only a
 * wrapper.
 */
package com.syverex.la.kernal.util.thread;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syverex.la.kernal.error.ExceptionReporter;

public final class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The default process is named after the package, so secondary processes, or a null name from
     * getProcessName, give false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        return TextUtils.equals(processName, context.getPackageName());
    }

    public static  boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(final Runnable runnable) {
        // Always queued, even from the main thread. The wrapper carries no token, so
        // removeCallbacks cannot cancel it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    ExceptionReporter.INSTANCE.report(e);
                }
            }
        });
    }

    public static void runOnUiThreadDelayed(final Runnable runnable, long delay) {
        // Deadline is uptime plus delay: delay 500 at uptime 10,000 runs at or after 10,500.
        // Uptime pauses in deep sleep.
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    ExceptionReporter.INSTANCE.report(e);
                }
            }
        }, runnable, SystemClock.uptimeMillis() + delay);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes pending posts of this exact Runnable object and delayed wrappers tagged with it.
        mainHandler.removeCallbacks(runnable);
        // A null token would make removeCallbacksAndMessages clear every pending message.
        if (runnable != null) {
            mainHandler.removeCallbacksAndMessages(runnable);
        }
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when no running process matches this pid.
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

}
