/*
 * Shows toasts from any thread, posting to the main looper when called from another thread. Every
 * show method reuses one shared Toast and only updates its text and duration, so a new message
 * replaces the one showing instead of queuing behind it. Display is skipped when the enabled flag
 * is off or the context is null. The WithDuration methods do no thread routing and run on the
 * calling thread.
 */
package com.syverex.la.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syverex.la.kernal.lf.facade.AppContext;

/**
 * Helper class for Toast.
 *
 */
public class ToastUtil {

    /**
     * Throwing here also blocks instantiation through reflection; every member is static.
     */
    private ToastUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Created lazily on the first call made off the main thread. No lock guards it, so two threads
     * calling at once may each create one; either one posts to the main looper.
     */
    private static Handler mainHandler;
    /**
     * The single Toast shared by every show method. It is built with the first context seen and
     * reused afterwards.
     */
    private static Toast toast;
    private static Toast longToast;
    private static Toast centerToast;

    /**
     * Checked at display time, so turning it off also drops posted toasts that have not run yet.
     */
    public static boolean enabled = true;

    /**
     * Uses the global application context, not a caller-supplied one.
     */
    public static void showText(final CharSequence text) {
        showTextSafe(AppContext.getContext(), text);
    }

    public static void showResText(final int resId) {
        showResTextSafe(AppContext.getContext(), resId);
    }

    @Deprecated
    public static void showTextSafe(final Context context, final CharSequence text) {
        // Comparing the main looper with the current thread's looper tells whether the call is on
        // the UI thread. A thread with no looper gets null and takes the posting path.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showTextNow(AppContext.getContext(), text);
        } else {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The global context is read when the runnable runs, not when it is posted.
                    showTextNow(AppContext.getContext(), text);
                }
            });
        }
    }

    private static void showTextNow(final Context context, final CharSequence text) {
        if (context != null && enabled) {
            // The first call creates the toast and later calls change it, so whichever text was
            // set last is what shows.
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    private static void showResTextNow(final Context context, final int resTextId) {
        if (context != null && enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, resTextId, Toast.LENGTH_SHORT);
            } else {
                toast.setText(resTextId);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    @Deprecated
    public static void showResTextSafe(final Context context, final int resTextId) {
        // A resource id of 0 returns without showing anything.
        if (resTextId == 0) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showResTextNow(AppContext.getContext(), resTextId);
        } else {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showResTextNow(AppContext.getContext(), resTextId);
                }
            });
        }
    }

    public static void showLongText(final Context context, final CharSequence text) {

        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Same thread routing as showTextSafe, but ends in the long-duration path.
            showLongTextNow(AppContext.getContext(), text);
        } else {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLongTextNow(AppContext.getContext(), text);
                }
            });
        }
    }

    private static void showLongTextNow(final Context context, final CharSequence text) {
        if (context != null && enabled) {
            // On the existing shared toast the duration becomes long; a later short call switches
            // it back.
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    @Deprecated
    public static void showLongResTextSafe(final Context context, final int resTextId) {
        // The caller's context is passed through, so a null context shows nothing.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showLongResTextNow(context, resTextId);
        } else {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLongResTextNow(context, resTextId);
                }
            });
        }
    }

    public static void showLongResText(final int resId) {
        showLongResTextSafe(AppContext.getContext(), resId);
    }

    private static void showLongResTextNow(final Context context, final int resTextId) {
        if (context != null && enabled) {
            if (toast == null) {
                toast = Toast.makeText(AppContext.getContext(), resTextId, Toast.LENGTH_SHORT);
            } else {
                toast.setText(resTextId);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * No thread check here, so this must be called on the main thread. The duration goes straight
     * to the Toast, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showTextWithDuration(final Context context, final CharSequence text, int duration) {
        if (context != null && enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
            } else {
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    /**
     * Same as above for a resource id; an id that does not resolve throws from the resource
     * lookup.
     */
    public static void showResTextWithDuration(final Context context, final int resTextId, int duration) {
        if (context != null && enabled) {
            if (toast == null) {
                toast = Toast.makeText(context, resTextId, duration);
            } else {
                toast.setText(resTextId);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }
}
