/*
 * Robolectric tests of the Moses SDK end to end. Each test starts Moses through MosesHarness on a
 * fresh application. It then produces events through an activity's lifecycle or MosesFacade, waits
 * until they are in the local store, flushes, and checks the form posted to the loopback server.
 * The checks cover the sn field and substrings of the JSON "log" field. One test covers a failed
 * upload, and another the remote config that Moses fetched at start.
 */
package com.valvotro.moses2.support;

import static com.valvotro.moses2.support.MosesHarness.await;
import static com.valvotro.moses2.support.MosesHarness.nextReport;
import static com.valvotro.moses2.support.MosesHarness.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syverex.la.lib.push_analyze.entity.BindDeviceEvent;
import com.valvotro.moses.MosesFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TeacherApp is not in the build yet
public class MosesSdkTest {

    @Before
    public void setUp() throws Exception {
        MosesHarness.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activityPageStartAndEndAreStoredThenSent() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the app and
        // its first page.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        await(() -> stored() == 1); // app_start

        page.pause().stop(); // the last page ends the app, which flushes
        Map<String, String> form = nextReport();
        assertEquals("moses_kkljsb_app", form.get("sn"));
        String log = form.get("log");
        if (!log.contains("\"event_type\":\"app_end\"")) {
            log += nextReport().get("log"); // app_end may be stored after the flush began: then it goes next
        }
        assertTrue(log, log.contains("\"event_type\":\"app_start\""));
        assertTrue(log, log.contains("\"event_type\":\"page\"") && log.contains("\"url\":\"android.app.Activity\""));
        assertTrue(log, log.contains("\"event_type\":\"app_end\""));
    }

    @Test
    public void clickIsStoredAndSentOnFlush() throws Exception {
        // A click with id "rush_job" and no extra data. An exact count of 1 also shows that
        // nothing else was stored, since no activity is running.
        MosesFacade.logWith("rush_job", null);
        await(() -> stored() == 1);

        MosesFacade.flush();
        String log = nextReport().get("log");
        assertTrue(log, log.contains("\"event_type\":\"click\"") && log.contains("\"click_id\":\"rush_job\""));
    }

    @Test
    public void webPageStartAndEndMakeOnePageEvent() throws Exception {
        // Start and end of the same URL are stored as at least two rows. After the flush the test
        // expects one page event for that URL.
        MosesFacade.onCustomEvent("https://h5.local/work");
        MosesFacade.endCustomEvent("https://h5.local/work");
        await(() -> stored() >= 2);

        MosesFacade.flush();
        String log = nextReport().get("log");
        assertTrue(log, log.contains("\"event_type\":\"page\"") && log.contains("\"url\":\"https://h5.local/work\""));
    }

    @Test
    public void manualEventIsSentAtOnceUnderItsSn() throws Exception {
        // Maps the event class to the sn "push_sn". sendManually posts at once, so the test reads
        // the report without waiting for the store or flushing.
        Moses.INSTANCE.getMosesContext().getEventBus().registerSn(BindDeviceEvent.class, "push_sn");
        MosesFacade.sendManually(new BindDeviceEvent("device-9", "token-7"));

        Map<String, String> form = nextReport();
        assertEquals("push_sn", form.get("sn"));
        assertTrue(form.get("log"), form.get("log").contains("\"dev_id\":\"device-9\"")
                && form.get("log").contains("\"uid\":\"token-7\""));
    }

    @Test
    public void storedEventsAreKeptWhenUploadFailsAndDeletedOnceAccepted() throws Exception {
        MosesFacade.logWith("first", null);
        await(() -> stored() == 1);

        // The server records the upload but closes it unanswered. 300 ms later the event must
        // still be stored.
        MosesHarness.failReports = true;
        MosesFacade.flush();
        nextReport();
        Thread.sleep(300);
        assertEquals(1, stored());

        MosesHarness.failReports = false;
        // Drops the failed attempt, so only a retry can reach the queue now.
        MosesHarness.reports.clear();
        // Real time passes but the main looper's clock does not, so no retry is expected yet.
        Thread.sleep(300);
        assertTrue("retried before the backoff delay", MosesHarness.reports.isEmpty());
        // Advances the main looper's clock by 6 s, past the 5 s delay, which lets the scheduled
        // retry run and reach the now-answering server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the 5 s backoff delay
        Map<String, String> form = nextReport();
        assertTrue(form.get("log"), form.get("log").contains("\"click_id\":\"first\""));
        // Once the server answers "ok", the stored event is expected to be removed.
        await(() -> stored() == 0);
    }

    @Test
    public void remoteStrategyConfigIsReadFromGetGlobalConf() throws Exception {
        // Waits for the config answer to be applied: pageRowLimit 50 from CONF is expected as
        // reportThreshold.
        await(() -> Integer.valueOf(50).equals(Moses.INSTANCE.getMosesContext().getPrefs().findInt("reportThreshold")));
        assertEquals(Integer.valueOf(20), Moses.INSTANCE.getMosesContext().getPrefs().findInt("reportBatchSize"));
        assertEquals(Integer.valueOf(7), Moses.INSTANCE.getMosesContext().getPrefs().findInt("reportPeriodicBatchSize"));
        // peek reads the first config request without removing it. Its serviceLine is the product
        // name set in MosesHarness.start.
        assertEquals("kkl", MosesHarness.confRequests.peek().get("serviceLine"));
    }
}
