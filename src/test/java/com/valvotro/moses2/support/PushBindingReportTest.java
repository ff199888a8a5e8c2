/*
 * Checks the push-token binding report end to end. Moses is started through MosesHarness, and a
 * push analysis config is bound with a fixed client id and a user id read from a one-element array
 * that the test changes. PushAnalyzeCallback.handle is called before and after a user id exists.
 * The test expects exactly one report, under the config's sn, carrying both ids.
 */
package com.valvotro.moses2.support;

import static com.valvotro.moses2.support.MosesHarness.nextReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syverex.la.lib.push.sti.text.TextProvider;
import com.syverex.la.lib.push_analyze.api.PushAnalyzeIdProvider;
import com.syverex.la.lib.push_analyze.config.PushAnalyzeConfig;
import com.syverex.la.lib.push_analyze.config.PushBindingManager;
import com.syverex.la.lib.push_analyze.listener.PushAnalyzeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The push-token binding report (lib.push_analyze), sent through Moses to the loopback server of MosesHarness. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushBindingReportTest {

    @Test
    public void clientIdIsBoundToTheUserOnceBothAreKnown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MosesHarness.start(app);
        // A one-element array lets the anonymous provider read a value that the test changes
        // later. It starts empty, meaning no user is logged in.
        String[] userId = {""};
        // as PushInitTask binds it
        PushBindingManager.INSTANCE.bind(PushAnalyzeConfig.Builder.withContext(app)
                .withPushInfo(new TextProvider() {
                    public String getText() {
                        return "cid-42";
                    }
                })
                .withAnalyzeInfo(new PushAnalyzeIdProvider() {
                    public String getId() {
                        return userId[0];
                    }
                })
                .withSn("kkljsb_push_sdk").build());

        PushAnalyzeCallback callback = new PushAnalyzeCallback();
        callback.handle("cid-42"); // nobody logged in yet: nothing is sent
        userId[0] = "user-5";
        // Same client id, now with user "user-5"; this call is expected to send the binding.
        callback.handle("cid-42");

        Map<String, String> form = nextReport();
        assertEquals("kkljsb_push_sdk", form.get("sn"));
        assertTrue(form.get("log"), form.get("log").contains("\"dev_id\":\"cid-42\"")
                && form.get("log").contains("\"uid\":\"user-5\""));
        // After the one report is taken, the queue must be empty. The first handle call therefore
        // sent nothing, and the second sent exactly one report.
        assertTrue(MosesHarness.reports.isEmpty());
    }
}
