/*
 * Turns a raw push payload string into an intent for PushRouterActivity, putting the payload in
 * the "push_msg" extra. Both methods return null when the context is null or the payload is empty.
 */
package com.syverex.la.teacher.major.modules.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.lib.push.sti.action.IntentFactory;

import org.jetbrains.annotations.Nullable;

public class PushIntentFactory implements IntentFactory {
    @Nullable
    @Override
    public Intent createIntent(@Nullable Context context, @Nullable String s) {
        Intent intent = null;

        // Builds a launcher-style intent: ACTION_MAIN with CATEGORY_LAUNCHER, plus NEW_TASK and
        // RESET_TASK_IF_NEEDED. setFlags replaces any flags already set, and the explicit
        // component still pins the target activity.
        if (context != null && !TextUtils.isEmpty(s)) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra("push_msg", s);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName(context.getPackageName(), PushRouterActivity.class.getName()));
        }

        return intent;
    }

    @Nullable
    @Override
    public Intent createLaunchIntent(@Nullable Context context, @Nullable String s) {
        Intent intent = null;

        // A plain explicit intent. NEW_TASK is added because Android requires it when an activity
        // is started from a context that is not an Activity.
        if (context != null && !TextUtils.isEmpty(s)) {
            intent = new Intent(context, PushRouterActivity.class);
            intent.putExtra("push_msg", s);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }
}
