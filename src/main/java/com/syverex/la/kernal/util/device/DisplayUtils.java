/*
 * Reads screen dimensions and brightness, and sets one window's brightness. The Context-based
 * getters use the resource display metrics, while the Activity-based ones query the activity
 * window's default display. Each getter returns a fixed fallback ("", 0 or 1080) when a step
 * yields null. Brightness is read from the system setting and written only to the given activity's
 * window attributes.
 */
package com.syverex.la.kernal.util.device;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        // Width comes from the resources' display metrics, and 0 is returned if they are null.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            width = dm.widthPixels;
        }
        return width;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            height = dm.heightPixels;
        }
        return height;
    }
    
    /**
     * Joins width and height with mark, which defaults to "*", e.g. 1080 and 2340 give
     * "1080*2340"; "0*0" is returned when the metrics are missing.
     */
    public static String getScreenSize(Context context, String mark) {
        String screenSize = "";
        if (mark == null) {
            mark = "*";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            screenSize = dm.widthPixels + mark + dm.heightPixels;
        } else {
            screenSize = "0" + mark + "0";
        }
        return screenSize;
    }
    
    public static String getScreenSizeText(final Activity activity) {
        String screenSize = "";
        // do { } while (false) acts as a block that any break leaves early, keeping the
        // empty-string result.
        do {
            if (activity == null) {
                break;
            }
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (display == null) {
                break;
            }
            display.getMetrics(dm);
            if(dm == null) {
                break;
            }
            screenSize = dm.widthPixels + "*" + dm.heightPixels;
        } while (false);
        return screenSize;
    }

    public static int getActivityScreenWidth(final Activity activity){
        // 1080 is returned when the activity or its display is unavailable.
        int screenWidth = 1080;
        do {
            if (activity == null) {
                break;
            }
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (display == null) {
                break;
            }
            display.getMetrics(dm);
            if(dm == null) {
                break;
            }
            screenWidth = dm.widthPixels;
        } while (false);
        return screenWidth;
    }
    
    public static int getScreenBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        int result = 0;
        try {
            // Reads the system brightness setting, which ranges from 0 to 255; 0 is returned when
            // the setting is absent.
            result = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            //ignore
        }
        return result;
    }
    
    public static void setScreenBrightness(Activity activity, int bright) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float fBright = bright;
        // Scales the 0 to 255 setting value to the window's 0 to 1 fraction, e.g. 128 becomes
        // about 0.502. This overrides brightness only while this window is shown.
        fBright = (float) fBright/255;
        layoutParams.screenBrightness = fBright;
        // The attributes must be set back on the window for the change to take effect.
        activity.getWindow().setAttributes(layoutParams);
    }
}
