package com.syverex.la.lib.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.syverex.la.lib.push.business.manager.ChannelNotifyManager;
import com.syverex.la.lib.push.init.PushConfig;
import com.syverex.la.lib.push.init.PushSdk;
import com.syverex.la.lib.push.sti.action.IntentFactory;
import com.syverex.la.strategy.a.a.handlers.ChannelPolicy;
import com.syverex.la.strategy.a.a.handlers.PayloadParser;
import com.syverex.la.strategy.a.a.handlers.SchemeFilter;
import com.syverex.la.strategy.a.a.handlers.SmallIconProvider;
import com.syverex.la.strategy.push_getui.init.GetuiPushInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {
    /**
     * Only a class name: the intent names this component, and Robolectric records the start
     * without the class being present.
     */
    private static final String ROUTER = "com.syverex.la.teacher.major.modules.push.PushRouterActivity";

    /** Stands for the app's PushIntentFactory (a teacher class): opens PushRouterActivity with the message. */
    static class RouterIntents implements IntentFactory {
        @Override
        public Intent createIntent(Context context, String msg) {
            // A click and a launch lead to the same router intent.
            return createLaunchIntent(context, msg);
        }

        @Override
        public Intent createLaunchIntent(Context context, String msg) {
            // The whole message travels in "push_msg", and NEW_TASK is needed because the start
            // comes from outside an activity.
            return new Intent().setComponent(new ComponentName(context, ROUTER)).putExtra("push_msg", msg)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Test
    public void pushedPayloadBecomesNotificationWhoseClickOpensPushRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as PushInitTask configures it
        PushSdk.INSTANCE.init(PushConfig.Builder.setContext(app).setPassThrough(false).addTag("kkl")
                .setFormatChecker(new SchemeFilter()).setParser(new PayloadParser())
                .addPlatformInit(new GetuiPushInitializer()).addSchemeHandler(new RouterIntents())
                .setManager(new ChannelNotifyManager()).setOption(new ChannelPolicy())
                .setStyle(new SmallIconProvider()).build());
        // Lets setup work posted to the main thread finish before any payload arrives.
        shadowOf(Looper.getMainLooper()).idle();

        String payload = "{\"title\":\"新作业\",\"content\":\"数学作业已布置\",\"scheme\":\"kkl://major/work?id=7\",\"template\":\"1\"}";
        assertTrue(PushManager.deliver(payload.getBytes(StandardCharsets.UTF_8)));
        // a scheme the app did not register is no notification
        PushManager.deliver("{\"title\":\"x\",\"scheme\":\"http://other\"}".getBytes(StandardCharsets.UTF_8));
        // Runs the notification work posted for both payloads.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A count of one also proves the foreign-scheme payload was dropped.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新作业", shadowOf(n).getContentTitle().toString());
        assertEquals("数学作业已布置", shadowOf(n).getContentText().toString());

        // Fires the notification's click intent; idling afterwards lets the activity start be
        // recorded.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ROUTER, started.getComponent().getClassName());
        // The router receives the exact raw payload, not just its scheme.
        assertEquals(payload, started.getStringExtra("push_msg"));
    }
}
