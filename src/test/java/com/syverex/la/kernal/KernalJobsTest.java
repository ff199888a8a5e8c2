/*
 * Exercises the kernal facades (HTTP requests, downloads, JSON, preferences, init tasks, images,
 * logging, events, background tasks, permissions and countdowns) through a service locator that
 * fillLocator rebuilds before each test. A JDK HttpServer on a free loopback port serves three
 * paths: an echo endpoint that also sets and reflects a cookie, a failing endpoint and a
 * fixed-size file. Asynchronous results are awaited by polling with short sleeps while idling
 * Robolectric's main looper, so callbacks posted to the main thread get delivered. The permission
 * test weaves its own AspectJ join point around an annotated method and answers the system dialog
 * by hand.
 */
package com.syverex.la.kernal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.constants2.RequestListener;
import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.http.HttpResponse;
import com.syverex.la.kernal.http.RequestInfo;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.http.exception.NetWorkException;
import com.syverex.la.kernal.image.ImageListener;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.json.JsonReaderSource;
import com.syverex.la.kernal.lf.base.RequestHelper;
import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.kernal.lf.facade.FileDownloader;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.lf.facade.ServiceLocatorFactory;
import com.syverex.la.kernal.lf.facade.ServiceLocatorMembersInjector;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.init.InitManager;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.lf.request.BaseResult;
import com.syverex.la.kernal.lf.request.DefaultErrorHandler;
import com.syverex.la.kernal.lf.request.RequestBuilder;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.log.printer.FormattedPrinter;
import com.syverex.la.kernal.log.sink.FileLogManager;
import com.syverex.la.kernal.plugins.GsonParser;
import com.syverex.la.kernal.plugins.eventbus.EventBusAdapter;
import com.syverex.la.kernal.plugins.image.GlideImageLoader;
import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;
import com.syverex.la.kernal.plugins.okhttp3.CookieStoreImpl;
import com.syverex.la.kernal.plugins.okhttp3.OkHttpExecutor;
import com.syverex.la.kernal.constants2.TaskScheduler;
import com.syverex.la.kernal.permission.Permission;
import com.syverex.la.kernal.permission.PermissionManager;
import com.syverex.la.kernal.util.timer.CountdownTimer;

import android.Manifest;
import android.provider.Settings;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.time.Duration;


import la.syverex.config.CompositeConfig;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The kernal's jobs, with the locator filled the way the app's Dagger modules fill it, against a
 * loopback HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TeacherApp is not in the build yet
public class KernalJobsTest {
    /**
     * Shared by all tests; started once before the class and stopped after it.
     */
    private static HttpServer server;
    private static String base;
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the server's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            // The "\A" delimiter makes next() return the whole request body as one token, for
            // example "name=kai".
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // The cookie value comes from the body's hash, so a later request can show which
            // earlier body set it.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=s-" + form.hashCode() + "; Max-Age=3600; Path=/");
            // The body and the incoming Cookie header are echoed inside the envelope's data, with
            // "" when no cookie was sent.
            reply(exchange, 200, ("{\"success\":true,\"data\":{\"echo\":\"" + form + "\",\"cookie\":\""
                    + (cookie == null ? "" : cookie) + "\"}}").getBytes(StandardCharsets.UTF_8));
        });
        // A 500 status with a short plain body, used to check that server errors fail.
        server.createContext("/fail", exchange -> reply(exchange, 500, "down".getBytes(StandardCharsets.UTF_8)));
        // 10000 zero bytes, enough for the download to report progress more than once.
        server.createContext("/file", exchange -> reply(exchange, 200, new byte[10000]));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws java.io.IOException {
        // The exact length is declared up front; the JDK server would switch to chunked encoding
        // for 0, but every body here is non-empty.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** As NetworkModule, UtilModule and AppModule provide the services. */
    @Before
    public void fillLocator() {
        // Rebuilt before each test and again inside one test, so each call replaces every service
        // in the locator.
        context = RuntimeEnvironment.getApplication();
        JsonConverter json = new GsonParser(new Gson());
        ServiceLocator locator = ServiceLocatorFactory.newInstance();
        ServiceLocatorMembersInjector.injectImageLoader(locator, new GlideImageLoader(context));
        ServiceLocatorMembersInjector.injectTaskScheduler(locator, TaskScheduler.getInstance());
        ServiceLocatorMembersInjector.injectHttpScheduler(locator, executor(json));
        ServiceLocatorMembersInjector.injectEventManager(locator, new EventBusAdapter(EventBus.getDefault()));
        ServiceLocatorMembersInjector.injectParse(locator, json);
        ServiceLocatorMembersInjector.injectPreferenceStore(locator, PreferenceStore.of(context, "prefs"));
        // The cast fixes the static type of the null argument for the injector call.
        ServiceLocatorMembersInjector.injectConfigProvider(locator, (CompositeConfig) null);
    }

    /** A new client and cookie store each time, as after an app restart. */
    private OkHttpExecutor executor(JsonConverter json) {
        // The cookie store is built on the application context, so a new store can still read
        // cookies an earlier one saved there.
        CookieManagerImpl cookies = new CookieManagerImpl(new CookieStoreImpl(context));
        OkHttpExecutor executor = new OkHttpExecutor(new OkHttpClient.Builder().cookieJar(cookies).build());
        executor.setSerializer(json);
        return executor;
    }

    /** An API config as the framework's requests build it: the parser reads the envelope. */
    static class Api extends RequestBuilder {
        Api(String path) {
            requestMethod = 2;
            paramType = 1;
            setUrl(path);
            // Overrides only parsing; the rest of the error handling is inherited.
            responseHandler = new DefaultErrorHandler() {
                @Override
                public ResultWrapper parse(HttpResponse response, RequestInfo requestInfo) {
                    // A non-success response yields no result; the failing-server test expects the
                    // request path to surface this as NetWorkException.
                    if (!response.isSuccess()) return null;
                    JsonReaderSource envelope = JsonFacade.parseTree(response.getBody()).getAsObject();
                    // Only the envelope's "data" object becomes the result: for
                    // {"success":true,"data":{"echo":"name=kai","cookie":""}} the map holds echo
                    // and cookie.
                    return BaseResult.success(JsonFacade.fromJson(envelope.optObject("data"), Map.class));
                }
            };
        }
    }

    static class Helper extends RequestHelper {
        <T> ResultWrapper<T> call(String url, Object params) {
            // Sends params with the Api's fixed method and parameter settings and returns the
            // parsed wrapper.
            return requestWithParams(new Api(url), params);
        }
    }

    @Test
    public void apiRequestIsParsedCookiesOutliveTheClientAndServerErrorFails() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "kai");
        ResultWrapper<Map<String, String>> first = new Helper().call(base + "/api", params);
        assertTrue(first.success());
        // The map is sent as a form body, so the server sees and echoes "name=kai".
        assertEquals("name=kai", first.data().get("echo"));

        // The second request goes through a new OkHttp client and cookie store, yet must still
        // carry the cookie from the first response.
        fillLocator();  // a new OkHttp client and cookie store over the same preferences
        ResultWrapper<Map<String, String>> second = new Helper().call(base + "/api", params);
        // The expected value is the cookie the first reply set, built from the hash of the same
        // body "name=kai".
        assertEquals("sid=s-" + "name=kai".hashCode(), second.data().get("cookie"));

        try {
            new Helper().call(base + "/fail", params);
            // Reaching this line means the 500 reply produced a result instead of an exception.
            fail("a server error must not give a result");
        } catch (NetWorkException expected) {
        }
    }

    @Test
    public void downloadReportsProgressToTheEnd() throws Exception {
        File target = new File(context.getCacheDir(), "app.apk");
        List<Long> progress = new ArrayList<>();
        File file = FileDownloader.download(target, base + "/file", (cur, total) -> {
            // Every callback must already know the full 10000-byte size from the response.
            assertEquals(10000L, total);
            progress.add(cur);
        });
        assertEquals(10000L, file.length());
        // The last progress report must equal the total, proving the final chunk was reported.
        assertEquals(Long.valueOf(10000L), progress.get(progress.size() - 1));
    }

    static class Entity {
        String name;
        int count;
    }

    @Test
    public void jsonRoundTripAndPreferences() {
        Entity entity = new Entity();
        entity.name = "work";
        entity.count = 3;
        String json = JsonFacade.toJson(entity);
        Entity back = JsonFacade.fromJson(json, Entity.class);
        assertEquals("work", back.name);
        assertEquals(3, back.count);
        // The tree parser reads the same JSON field without binding a class; the null default
        // would show a missing field.
        assertEquals("work", JsonFacade.parseTree(json).getAsObject().optString("name", null));

        PrefsFacade.putString("token", "t1");
        PrefsFacade.putInt("n", 7);
        PrefsFacade.putBoolean("b", true);
        assertEquals("t1", PrefsFacade.getString("token", null));
        assertEquals(7, PrefsFacade.getIntValue("n"));
        assertTrue(PrefsFacade.getBooleanValue("b"));
        // An absent key returns the default passed in.
        assertFalse(PrefsFacade.getBoolean("missing", false));
    }

    @Test
    public void initManagerSkipsDisabledTask() {
        List<String> ran = new ArrayList<>();
        Set<InitTask> tasks = new HashSet<>();
        tasks.add(new InitTask("on") {
            @Override
            protected boolean init(Context c) {
                // Records the task's own name and returns true from the add as the init result.
                return ran.add(getName());
            }
        });
        tasks.add(new InitTask("off") {
            @Override
            public boolean isEnabled() {
                // The disabled task must be skipped even though its init would also record a name.
                return false;
            }

            @Override
            protected boolean init(Context c) {
                return ran.add(getName());
            }
        });
        InitManager.getInstance().addTasks(tasks);
        InitManager.getInstance().runPeriod(context, InitTask.PRIORITY_NONE);
        // Only one entry is expected, so the HashSet's iteration order cannot change the result.
        assertEquals(Collections.singletonList("on"), ran);
    }

    @Test
    public void imageRequestIsHandedToGlide() throws Exception {
        ImageView view = new ImageView(context);
        view.layout(0, 0, 10, 10);  // Glide starts once it knows the size
        List<String> failed = new ArrayList<>();
        ImageFacade.display(view, base + "/missing.png", new ImageListener() {
            public void onLoadFailed(String imageUri, View v, Throwable failReason) {
                failed.add(imageUri);
            }

            public void onLoadComplete(View v, Bitmap loadedImage) {
            }

            public void onProgressUpdate(int current, int total) {
            }
        });
        // Waits at most 100 × 50 ms = 5 s, idling the main looper each round so Glide's failure
        // callback can run.
        for (int i = 0; i < 100 && failed.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server has no such image: Glide fetched it and reported the failure back.
        assertEquals(Collections.singletonList(base + "/missing.png"), failed);
    }

    @Test
    public void loggerWritesTheLogFile() throws Exception {
        // FormattedPrinter writes to the file log sink, whose directory is read below.
        Log2.builder().setPrinters(new FormattedPrinter(context));
        Logger log = Log2.getLogger("test", "kernal");
        // The exception's message and the formatted text must both appear in the file.
        log.error(new IllegalStateException("boom"), "upload %s", "me");
        // Each call is written at its own level.
        log.error("parser", "parse %s failed", "json");
        log.info("http", "took %d ms", 5);
        log.debug("env", "env is %s", "test");
        File dir = FileLogManager.getInstance(context).getLogDir();
        String text = "";
        // Polls at most 50 × 100 ms = 5 s until the last message is in the file, since writing is
        // asynchronous.
        for (int i = 0; i < 50 && !text.contains("env is test"); i++) {
            Thread.sleep(100);
            File[] files = dir.listFiles();
            // Reads only the first file listed, which assumes all lines from this run land in one
            // file.
            text = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(text, text.contains("upload me") && text.contains("boom"));
        // (?s) lets ".*" cross lines, while [^\n]* keeps each level and its message on the same
        // line.
        assertTrue(text, text.matches("(?s).*,ERROR,[^\n]*parse json failed.*")
                && text.matches("(?s).*,INFO,[^\n]*took 5 ms.*") && text.matches("(?s).*,DEBUG,[^\n]*env is test.*"));
    }

    public static class Subscriber {
        /**
         * Events in the order the bus delivered them.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            got.add(event);
        }
    }

    @Test
    public void eventBusDeliversPostedEvent() {
        Subscriber subscriber = new Subscriber();
        EventBusFacade.register(subscriber);
        EventBusFacade.post("homework");
        EventBusFacade.unregister(subscriber);
        // Posted after unregistering, so it must not reach the subscriber.
        EventBusFacade.post("late");
        assertEquals(Collections.singletonList("homework"), subscriber.got);
    }

    @Test
    public void taskRunsInBackgroundAndACancelledGroupGetsNoResult() throws Exception {
        List<String> seen = new ArrayList<>();
        RequestListener<String> listener = new RequestListener<String>() {
            public void onSubscribe(RequestError<String> task) {
            }

            public void onFinish() {
            }

            public void onError(Throwable e) {
                seen.add("error");
            }

            public void fetch() {
                // Called for the task whose group was cancelled, instead of handleResult.
                seen.add("cancelled");
            }

            public void handleResult(String result) {
                // Adds "@main" only when the result is handled on the main looper, which the test
                // expects.
                seen.add(result + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
            }
        };
        TaskFacade.scheduleNormal("caller", "screen", () -> "done", listener);
        // Sleeps 200 ms so the cancel below arrives before this task can finish.
        TaskFacade.scheduleNormal("caller", "gone", () -> {
            Thread.sleep(200);
            return "late";
        }, listener);
        // Cancels by the group name "gone", leaving the "screen" task alone.
        TaskFacade.cancel("gone");
        // Waits at most 50 × 50 ms = 2.5 s for both outcomes, idling the main looper so
        // main-thread callbacks run.
        for (int i = 0; i < 50 && seen.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The finished task's result arrives on the main thread, and the cancelled one reports
        // only the cancellation.
        assertEquals(java.util.Arrays.asList("done@main", "cancelled"), seen);
    }

    @Permission(Manifest.permission.CALL_PHONE)
    public void call() {
    }

    /** As the woven SplashActivity.i() and HomeMineFragment.a(): the closure counts each run. */
    private ProceedingJoinPoint joinPoint(FragmentActivity activity, int[] runs) throws Exception {
        // Builds a method-execution join point for call() with the activity as both this and
        // target, so the permission code can find the screen.
        Factory factory = new Factory("KernalJobsTest.java", getClass());
        Object[] state = {Factory.makeJP(factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "call", getClass().getName(), "", "", "", "void"), 1), activity, activity)};
        return new AroundClosure(state) {
            public Object run(Object[] args) {
                // Each proceed increments the counter and returns its previous value, so runs
                // counts how often the guarded call went ahead.
                return runs[0]++;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    /** Each request on its own screen: only the system's answer ends an activity's pending request. */
    private ShadowActivity ask(boolean required, int result, int[] runs) throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Permission permission = getClass().getMethod("call").getAnnotation(Permission.class);
        // required picks requestPermissions; otherwise checkPermission is used.
        if (required) {
            PermissionManager.getInstance().requestPermissions(joinPoint(activity, runs), permission);
        } else {
            PermissionManager.getInstance().checkPermission(joinPoint(activity, runs), permission);
        }
        // A request exists only if the permission code asked the system; it is then answered with
        // result for the single permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        }
        // The shadow lets callers inspect the requests and started activities on this new screen.
        return shadowOf(activity);
    }

    @Test
    public void permissionCallRunsOnceGrantedAndARefusalOffersTheSettings() throws Exception {
        int[] runs = {0};
        // A plain check with the permission not granted neither runs the call nor shows a dialog.
        ask(false, PackageManager.PERMISSION_DENIED, runs);
        assertEquals(0, runs[0]);
        assertTrue(ShadowDialog.getLatestDialog() == null);

        ShadowActivity refused = ask(true, PackageManager.PERMISSION_DENIED, runs);
        // A refused request shows a dialog whose right button sends the user to the app's system
        // settings.
        ShadowDialog.getLatestDialog().findViewById(com.syverex.la.kernal.permission.R.id.dialog_right_btn).performClick();
        ShadowActivity.IntentForResult started = refused.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        // Opened for result with REQUEST_SETTINGS so the answer can be matched when the user
        // returns.
        assertEquals(PermissionManager.REQUEST_SETTINGS, started.requestCode);
        assertEquals(0, runs[0]);

        // A granted answer to a real request runs the call once, taking the count from 0 to 1.
        assertTrue(ask(true, PackageManager.PERMISSION_GRANTED, runs).getLastRequestedPermission() != null);
        assertEquals(1, runs[0]);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the app holds the permission, a check runs the call directly without asking, taking
        // the count to 2.
        assertTrue(ask(false, PackageManager.PERMISSION_DENIED, runs).getLastRequestedPermission() == null);
        assertEquals(2, runs[0]);
    }

    @Test
    public void countdownTicksEachSecondThenFinishesAndStopsWhenAsked() {
        List<String> seen = new ArrayList<>();
        CountdownTimer.Listener listener = new CountdownTimer.Listener() {
            public void onTick(int seconds) {
                seen.add("" + seconds);
            }

            public void onFinish() {
                seen.add("finish");
            }
        };
        // Counts down from 3; ticks are expected for 3, 2 and 1 within the first 2.5 s.
        new CountdownTimer(3, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(java.util.Arrays.asList("3", "2", "1"), seen);
        // One more second passes the end, so the finish callback follows the three ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("finish", seen.get(3));

        seen.clear();
        // Stopped right after creation, so five simulated seconds must produce neither ticks nor
        // finish.
        new CountdownTimer(120, listener).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Collections.emptyList(), seen);
    }
}
