/*
 * Holds the process-wide LfApplication in a static field so SDK code without a Context can reach
 * the application context, resources, strings and colors. init must run before any getter, because
 * each getter reads from the stored application.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.syverex.la.kernal.lf.base.LfApplication;

/**
 * 全局存储Application对象，用于在SDK中使用全局Context.
 */
public class AppContext {
    private static LfApplication application;

    /**
     * Keeps the first non-null application passed in and ignores later calls, so the stored object
     * does not change once set.
     */
    public static void init(LfApplication application) {
        if (AppContext.application == null) {
            AppContext.application = application;
        }
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static LfApplication getApplication() {
        return application;
    }

    public static Resources getResources() {
        Context context = AppContext.getContext();
        if (context != null) {
            return context.getResources();
        } else {
            return null;
        }
    }

    public static String getString(int strId) {
        return getContext().getString(strId);
    }

    public static String getString(int strId, Object... args) {
        return getContext().getString(strId, args);
    }

    public static int getColor(int colorID) {
        return ContextCompat.getColor(getContext(),colorID);
    }
}
