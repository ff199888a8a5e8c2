/*
 * Reads device and app facts through Android system services and build constants: phone
 * identifiers, screen size, model, OS version, language, app version name and carrier name. Each
 * telephony read first calls hasPermissions and returns an empty string when READ_PHONE_STATE is
 * missing, and getCarrierName builds on getSubscriberId4 by matching prefixes of its result. All
 * methods are static and keep no state between calls.
 */
package com.valvotro.moses2.support.converter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

public class DeviceUtils {
    /**
     * 检测是否获得某权限
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return 是否获得权限
     */
    public static boolean hasPermissions(@NonNull Context context,
                                         @NonNull String... permissions) {
        // Below API 23 permissions are granted at install time, so no runtime check is made and
        // the result is true.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Stops at the first denied permission; with no permissions passed the loop never runs and
        // the result is true.
        for (String permission : permissions) {
            boolean isGrand = android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!isGrand) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设备唯一id/IMEI
     *
     * @param context 上下文
     * @return 设备唯一id/IMEI
     */
    public static String getDeviceId5(Context context) {
        // Without READ_PHONE_STATE an empty string is returned and TelephonyManager is not called.
        if (hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getDeviceId();
        } else {
            return "";
        }
    }

    /**
     * 获取SIM卡唯一id/IMSI
     *
     * @param context 上下文
     * @return SIM卡唯一id/IMSI
     */
    public static String getSubscriberId4(Context context) {
        if (hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getSubscriberId();
        } else {
            return "";
        }
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context 上下文
     * @return 屏幕尺寸
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills the point with the default display's width in x and height in y, in
        // pixels.
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 获取屏幕分辨率
     *
     * @param context 上下文
     * @return 高*宽
     */
    public static String getScreenResolution(Context context) {
        Point point = getScreenSize(context);
        // Height comes first: a display 1080 wide and 1920 tall gives "1920*1080".
        return point.y + "*" + point.x;
    }

    /**
     * 获取设备型号
     *
     * @return String
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取操作系统版本
     *
     * @return String
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取语言信息
     *
     * @param context 上下文
     * @return String
     */
    public static String getLanguage(Context context) {
        // Yields the locale's language code, such as "en" or "zh".
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * 获取versionName
     *
     * @param context 上下文
     * @return String
     */
    public static String getAppVersionName(Context context) {
        // Stays empty if the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo pi =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 获取设备手机号码
     *
     * @param context 上下文
     * @return String
     */
    public static String getPhoneNumber(Context context) {
        if (hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getLine1Number();
        } else {
            return "";
        }
    }

    /**
     * 获取运营商名字
     *
     * @param context 上下文
     * @return String
     */
    public static String getCarrierName(Context context) {
        // Returned unchanged when the subscriber id is empty or null, matches none of the prefixes
        // below, or reading it throws.
        String carrierName = "N/A";

        try {
            String subscriberId = getSubscriberId4(context);
            // Catches both the empty string returned without permission and a null id.
            if (TextUtils.isEmpty(subscriberId)) {
                return carrierName;
            }
            // Two different prefixes map to the same name, so an id starting with "46002" gives
            // the same result as one starting with "46000".
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                carrierName = "中国移动";
            } else if (subscriberId.startsWith("46001")) {
                carrierName = "中国联通";
            } else if (subscriberId.startsWith("46003")) {
                carrierName = "中国电信";
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller still receives the default
            // value.
            e.printStackTrace();
        }

        return carrierName;
    }
}
