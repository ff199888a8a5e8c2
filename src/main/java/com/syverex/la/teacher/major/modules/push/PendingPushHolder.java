/*
 * Keeps one pending push target, a scheme string and a PushAnalyzeEntity, in a single process-wide
 * instance so it can be handed from one screen to the next. readFromIntent copies the values in
 * from intent extras. writeToIntent or launchPending then hands them on, and both clear the stored
 * state through reset once they use it, so each pending target is used at most once. Every caller
 * goes through getInstance and so shares the same fields.
 */
package com.syverex.la.teacher.major.modules.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;

public class PendingPushHolder {

    private String scheme;
    private PushAnalyzeEntity entity;

    /**
     * The instance is created when SingletonHolder is first loaded, which happens on the first
     * call here, and JVM class initialization runs that only once.
     */
    public static PendingPushHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PendingPushHolder() {
        reset();
    }

    /**
     * Only keys that are present overwrite the stored fields, so a missing extra keeps whatever
     * value was already held. A null intent changes nothing.
     */
    public void readFromIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("push_analyze_entity")) {
                entity = (PushAnalyzeEntity) intent.getParcelableExtra("push_analyze_entity");
            }

            if (intent.hasExtra("scheme")) {
                scheme = intent.getStringExtra("scheme");
            }
        }
    }

    public void reset() {
        entity = null;
        scheme = "";
    }

    /**
     * The scheme is written only when non-empty and the entity only when non-null. reset runs even
     * for a null intent, so the pending data is dropped either way, and the same intent object is
     * returned.
     */
    public Intent writeToIntent(Intent intent) {
        if (intent != null) {
            if (!TextUtils.isEmpty(scheme)) {
                intent.putExtra("scheme", scheme);
            }

            if (entity != null) {
                intent.putExtra("push_analyze_entity", entity);
            }
        }
        reset();
        return intent;
    }

    /**
     * Nothing happens and the state is kept when context is null or no scheme is pending.
     */
    public void launchPending(Context context) {
        if (context != null && !TextUtils.isEmpty(scheme)) {
            Intent intent = SchemeRouter.buildIntent(context, scheme);

            if (intent != null) {
                intent.putExtra("scheme", scheme);
                if (entity != null) {
                    intent.putExtra("push_analyze_entity", entity);
                }
                // State is cleared before startActivity, so it is already consumed if starting the
                // activity throws.
                reset();
                context.startActivity(intent);
            }
        }
    }

    static class SingletonHolder {
        public static final PendingPushHolder INSTANCE = new PendingPushHolder();
    }
}
