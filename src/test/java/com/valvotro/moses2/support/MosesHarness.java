/*
 * A shared test harness that starts the Moses analytics SDK against an in-process HTTP server on
 * the loopback interface. The server records each request's form fields into the reports or
 * confRequests queue. Report requests are answered "ok" or left unanswered when failReports is
 * set, and remote-config requests get the fixed CONF body. start() must run before each test: it
 * clears the queues and the fail flag, resets the SDK's singleton flags, sends the connectivity
 * broadcast, then initializes and configures Moses with the server's URLs. Tests then wait with
 * stored(), nextReport() and await().
 */
package com.valvotro.moses2.support;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valvotro.moses2.storage.EventDao;
import com.valvotro.moses2.support.event.EventTracker;
import com.valvotro.moses2.support.event.app.AppTracker;

import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts Moses the way MosesInitTask does, against a loopback server that records the report
 * forms and the remote-config requests.
 */
public final class MosesHarness {
    /**
     * Sent for every remote-config request. MosesSdkTest expects pageRowLimit, batchPageRowLimit
     * and batchVideoRowLimit to appear as the prefs reportThreshold (50), reportBatchSize (20) and
     * reportPeriodicBatchSize (7).
     */
    static final String CONF = "{\"code\":\"0\",\"success\":true,\"resultObject\":{\"pageRowLimit\":50,"
            + "\"batchPageRowLimit\":20,\"intervalTime\":4000,\"batchVideoRowLimit\":7}}";
    /**
     * Filled on the server's handler threads and read on the test thread, hence blocking queues.
     */
    static final BlockingQueue<Map<String, String>> reports = new LinkedBlockingQueue<>();
    static final BlockingQueue<Map<String, String>> confRequests = new LinkedBlockingQueue<>();
    /**
     * volatile because the test thread sets it while handler threads read it on each request. A
     * change therefore applies from the next upload.
     */
    static volatile boolean failReports;
    /**
     * Static and created once, so the server and its port outlive individual tests in the same
     * JVM.
     */
    private static HttpServer server;

    static void start(Application app) throws Exception {
        if (server == null) {
            // Port 0 makes the system pick a free port. It is read back when the base URL is
            // built.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/report", ex -> answer(ex, reports, failReports ? null : "ok"));
            server.createContext("/conf/getGlobalConf", ex -> answer(ex, confRequests, CONF));
            server.start();
        }
        // Clears whatever an earlier test left, so the next report seen comes from this test.
        reports.clear();
        confRequests.clear();
        failReports = false;
        reset();
        // Reporters learn the network state from this sticky broadcast when they register, as on a device.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the work pending on the paused main looper, including delivery of the broadcast,
        // before Moses starts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Moses.INSTANCE.initialize(app, null);
        Moses.INSTANCE.getAppEventFactory();
        Moses.INSTANCE.withDebug(true);
        Moses.INSTANCE.withReportUrl(base + "/report");
        Moses.INSTANCE.withRemoteConfUrl(base + "/conf");
        Moses.INSTANCE.withProductName("kkl");
        Moses.INSTANCE.withAppSn("moses_kkljsb_app");
        Moses.INSTANCE.setAppSecret("user-1");
    }

    /** Moses and its trackers are process singletons; each test starts them on its own app. */
    public static void reset() throws ReflectiveOperationException {
        Moses.INSTANCE.setInitialized(false);
        // Both holders keep a static initialized flag. Clearing it makes their trackers register
        // again on the new Application of the next test.
        for (Class<?> holder : new Class<?>[]{AppTracker.AppTrackerHolder.class, EventTracker.EventTrackerHolder.class}) {
            Field f = holder.getDeclaredField("initialized");
            f.setAccessible(true);
            // The field is static, so no instance is passed.
            f.set(null, false);
        }
    }

    /**
     * Reads and records the whole form before answering, so a request is queued even when it gets
     * no response.
     */
    private static void answer(HttpExchange ex, BlockingQueue<Map<String, String>> into, String body) {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Map<String, String> form = new HashMap<>();
            // A pair is split at its first "=" only, so values may contain "="; a key without "="
            // maps to "". An empty body gives one entry, "" mapped to "".
            for (String pair : buf.toString(StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            into.add(form);
            if (body == null) {
                return; // closing without an answer makes the client's call fail
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count of the UTF-8 body.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on every path, including the unanswered one and a failed read.
            ex.close();
        }
    }

    static long stored() {
        // Counts the stored, not yet uploaded, events of topic "app" in the "app" store.
        EventDao dao = Moses.INSTANCE.getMosesContext().getDao("app");
        return dao.countByTopic("app");
    }

    static Map<String, String> nextReport() throws InterruptedException {
        // Waits up to 15 seconds and fails the test with a clear message instead of returning
        // null.
        Map<String, String> form = reports.poll(15, TimeUnit.SECONDS);
        if (form == null) {
            throw new AssertionError("no report reached the server");
        }
        return form;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls the condition every 20 ms and gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
