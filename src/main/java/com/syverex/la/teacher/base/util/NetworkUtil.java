/*
 * Sends the user to the wireless settings screen from any Context.
 */
package com.syverex.la.teacher.base.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkUtil {

    /**
     * Opens the system's network settings.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
