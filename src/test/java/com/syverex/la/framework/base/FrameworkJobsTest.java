/*
 * Runs the app under Robolectric with TestApp and drives the framework end to end against a
 * loopback HttpServer that is started before the tests. The /api.do handler parses the JSON body,
 * recomputes the signature from the request, timestamp and service name, and checks the auth
 * token. It then answers in the gateway envelope: a sign error, a refusal with code E42, or the
 * request itself echoed as resultObject. /app/uploadLogFile records each body it receives. The
 * tests cover a signed request's success and refusal, the log upload at start, the error state
 * with retry, the common dialog's click callback, and the refresh view's listener and finishing
 * calls.
 */
package com.syverex.la.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lib.R;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.util.hash.HashUtils;
import com.syverex.la.lib.click.SimpleClickAction;
import com.syverex.la.lib.state.ErrorView;
import com.syverex.la.lib.state.LoadingStateManager;
import com.syverex.la.lib.state.LoadingView2;
import com.syverex.la.lib.state.StateConfigBuilder;
import com.syverex.la.lib.ui.state.ViewFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import la.syverex.ui.dialog.CommonDialogFragment;
import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.RefreshListener;
import la.syverex.ui.pullrefresh.smart.SmartRefreshView;

/**
 * The framework's jobs in an app started as BaseApplication starts it, against a loopback server
 * that checks the legacy gateway's signature (JSON body) and answers in its envelope.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FrameworkJobsTest {
    /**
     * Created once in startServer and shared by all tests in the class.
     */
    private static HttpServer server;
    /**
     * Collects the body of every upload. Server handler threads add to it while the test thread
     * reads it, so both sides lock on the list.
     */
    private static final List<String> uploads = new ArrayList<>();
    /**
     * Counts svc.Screen.load calls, and only the call made at count 0 is refused, so a retry gets
     * through. It is static and never reset, so any later test calling that service would not see
     * a refusal.
     */
    private static int screenLoads;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 binds a free ephemeral port, which is read back below for TestApp.base; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api.do", exchange -> {
            // The body is a JSON object of strings; any key it lacks reads back as null.
            Map<String, String> form = new Gson().fromJson(body(exchange),
                    new TypeToken<Map<String, String>>() { }.getType());
            String request = form.get("request");
            String service = form.get("service_name");
            // Rebuilds the signature the client must send: the hash of the request, an ampersand,
            // then the hash of the fixed secret, timestamp and service name joined together. Any
            // mismatch gets the sign-error reply.
            String sign = HashUtils.hash(HashUtils.hash(request) + "&"
                    + HashUtils.hash("YOUR_CLIENT_SECRET" + form.get("timestamp") + service));
            // There are three outcomes. A bad sign or token gives serResult false. A request
            // containing fail, or the first svc.Screen.load, gives serResult true with success
            // false and code E42. Anything else echoes the request as data.resultObject, so
            // {"name":"kai"} comes back and parses as an Item named kai.
            String reply;
            if (!sign.equals(form.get("sign")) || !"tk-1".equals(form.get("kklAuthToken"))) {
                reply = "{\"serResult\":false,\"code\":\"SIGN\",\"message\":\"bad sign\"}";
            } else if (request.contains("fail") || ("svc.Screen.load".equals(service) && screenLoads++ == 0)) {
                reply = "{\"serResult\":true,\"success\":false,\"code\":\"E42\",\"message\":\"refused\"}";
            } else {
                // The request string is inserted raw, so the reply is valid JSON only when the
                // request is.
                reply = "{\"serResult\":true,\"success\":true,\"data\":{\"resultObject\":" + request + "}}";
            }
            send(exchange, reply);
        });
        // Accepts any upload, records its body and always answers with status true.
        server.createContext("/app/uploadLogFile", exchange -> {
            synchronized (uploads) {
                uploads.add(body(exchange));
            }
            send(exchange, "{\"status\":true}");
        });
        server.start();
        // Points the test app at this server. It must be set before Robolectric creates the
        // application for each test.
        TestApp.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String body(HttpExchange exchange) {
        // The \A delimiter matches only at the start of input, so one next() returns the whole
        // body; an empty body has no token and yields "".
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static void send(HttpExchange exchange, String reply) throws java.io.IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The declared length must equal the bytes written; the try block closes the response
        // stream, which completes the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds in all, idling the main looper each
     * round so results posted from background threads are delivered. It fails if the condition is
     * still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Public, with a public field, so Gson can fill name from resultObject.
     */
    public static class Item {
        public String name;
    }

    static class Feature extends BaseFeature {
        /**
         * Sends {name: name} to svc.Facade.query; since the server echoes it, the returned data's
         * name equals the argument.
         */
        ResultWrapper<Item> query(String name) {
            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            return requestWithParams(ApiRequest.createPost("svc.Facade.query", Item.class), params);
        }
    }

    @Test
    public void signedLegacyRequestGivesEnvelopeDataOrServerCode() {
        ResultWrapper<Item> ok = new Feature().query("kai");
        assertTrue(ok.success());
        assertEquals("kai", ok.data().name);

        // The word fail in the request makes the server refuse. The wrapper then reports
        // _CODE_SERVER_ERROR as its code, the server's own code E42 as data, and the server
        // message as msg.
        ResultWrapper<Item> refused = new Feature().query("fail");
        assertFalse(refused.success());
        assertEquals("_CODE_SERVER_ERROR", refused.code());
        assertEquals("E42", refused.data());
        assertEquals("refused", refused.msg());
    }

    @Test
    public void logFileLeftByAnEarlierRunIsUploadedAtStartAndDeleted() throws Exception {
        // The deletion of both files marks the end of the start-up upload; after that, each
        // expected line must appear in some recorded upload body.
        waitFor(() -> !TestApp.log.exists() && !TestApp.bigLog.exists());
        synchronized (uploads) {
            assertTrue(uploads.stream().anyMatch(b -> b.contains("teacher log line")));
            assertTrue(uploads.stream().anyMatch(b -> b.contains("last log line")));
        }
    }

    /** A loading view and an error view that shows its text and buttons. */
    static class Views implements ViewFactory {
        @Override
        public LoadingView2 createLoadingView(Context context, boolean fullscreen) {
            TextView view = new TextView(context);
            return new LoadingView2() {
                public void setMessage(String message) { view.setText(message); }
                public View getView() { return view; }
            };
        }

        @Override
        public ErrorView createErrorView(Context context, boolean fullscreen) {
            LinearLayout view = new LinearLayout(context);
            return new ErrorView() {
                // Rebuilds the view on every call: child 0 is the message text and the buttons
                // follow in order, which the error-state test relies on when it indexes children.
                public void setInfo(String title, String message, int icon, String iconUrl,
                                    com.syverex.la.lib.view.ViewFactory... buttons) {
                    view.removeAllViews();
                    TextView text = new TextView(context);
                    text.setText(message);
                    view.addView(text);
                    for (com.syverex.la.lib.view.ViewFactory button : buttons) {
                        view.addView(button.createView(context));
                    }
                }
                public View getView() { return view; }
            };
        }

        @Override
        public View createTipView(Context context, String tip, int style) {
            TextView view = new TextView(context);
            view.setText(tip);
            return view;
        }
    }

    public static class TestScreen extends BaseViewActivity implements CommonDialogFragment.ButtonClickListener {
        /**
         * A flat list of pairs, holding the button text resource and then the index for each
         * click.
         */
        final List<Integer> clicks = new ArrayList<>();
        String shown;

        @Override
        public int getRootLayoutId() {
            // The screen uses this layout because the tests look up its aboveview and
            // web_view_container ids.
            return R.layout.activity_webview_new;
        }

        @Override
        public void onButtonClick(DialogFragment dialog, int buttonTextResource, int index) {
            clicks.add(buttonTextResource);
            clicks.add(index);
        }
    }

    /** A presenter as the teacher screens write them: errors go to the screen with a retry. */
    static class ScreenPresenter extends BasePresenter<TestScreen> {
        ScreenPresenter(TestScreen view) {
            super(view);
        }

        @Override
        protected TestScreen createEmptyView() {
            return null;
        }

        void load() {
            request(new MainThreadTask<Item>() {
                // Filled by onSubscribe; reportError hands it to handleEvent, and the retry button
                // is wired up through that.
                RequestError<Item> task;

                @Override
                public ResultWrapper<Item> doRequest() {
                    return new BaseFeature() {
                        ResultWrapper<Item> call() {
                            Map<String, Object> params = new HashMap<>();
                            params.put("name", "class 3");
                            // The server refuses svc.Screen.load only on its first call, so this
                            // request fails once and then succeeds on retry.
                            return requestWithParams(ApiRequest.createPost("svc.Screen.load", Item.class), params);
                        }
                    }.call();
                }

                @Override
                public void onSubscribe(RequestError<Item> task) {
                    this.task = task;
                }

                @Override
                public void reportError(String message, Object data) {
                    getView().showMessage(message, data, true);
                    getView().handleEvent(task);
                }

                @Override
                public void onSuccess(ResultWrapper<Item> result) {
                    // Records the echoed name for the test and then makes the screen visible;
                    // after this, the test expects aboveview to be GONE.
                    getView().shown = result.data().name;
                    getView().setVisible(true);
                }
            });
        }
    }

    @Test
    public void screenShowsTheErrorStateAndRetries() throws Exception {
        LoadingStateManager.setViewFactory(new Views());
        // Each error key becomes the message "error " plus the key, with one retry button, so key
        // E42 gives "error E42".
        LoadingStateManager.setStateProvider(key -> new StateConfigBuilder(key).setMessage("error " + key)
                .setButtons(new SimpleClickAction("retry", 1)));
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        ViewGroup above = screen.findViewById(R.id.aboveview);
        new ScreenPresenter(screen).load();

        // The error view appears in aboveview only after the refused response is delivered on the
        // main looper.
        waitFor(() -> above.getChildCount() > 0);
        ViewGroup error = (ViewGroup) above.getChildAt(0);
        assertEquals("error E42", ((TextView) error.getChildAt(0)).getText().toString());
        // Clicking retry sends svc.Screen.load again; screenLoads is now 1, so the server accepts
        // and echoes class 3.
        error.getChildAt(1).performClick();
        waitFor(() -> "class 3".equals(screen.shown));
        assertEquals(View.GONE, above.getVisibility());
    }

    @Test
    public void commonDialogReportsTheClickedButton() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        // With only two buttons the third slot stays hidden; ok is the second button, at index 1.
        new CommonDialogFragment.Builder().title("Submit?").contentText("Sure")
                .buttons(android.R.string.cancel, android.R.string.ok).buttonStyles(1)
                .build().show(screen.getSupportFragmentManager(), "dialog");
        // Runs the pending fragment transaction so the dialog exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // Reaches the root through the title view, since the buttons live in the same view tree.
        View root = dialog.getDialog().findViewById(R.id.common_dialog_title).getRootView();

        assertEquals(View.GONE, root.findViewById(R.id.common_dialog_button_3).getVisibility());
        root.findViewById(R.id.common_dialog_button_2).performClick();
        // The listener recorded the ok text resource followed by index 1.
        assertEquals(List.of(android.R.string.ok, 1), screen.clicks);
    }

    @Test
    public void refreshViewCallsItsListenerAndFinishes() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        // Built directly with a RecyclerView child and attached to the screen's container so that
        // it takes part in layout.
        SmartRefreshView refresh = new SmartRefreshView(screen, null);
        refresh.addView(new RecyclerView(screen));
        ((FrameLayout) screen.findViewById(R.id.web_view_container)).addView(refresh);
        List<String> calls = new ArrayList<>();
        refresh.setRefreshListener(new RefreshListener() {
            public void onRefresh(IRefreshView view) { calls.add("refresh"); }
            public void onLoadMore(IRefreshView view) { calls.add("more"); }
        });
        refresh.setPullLoadEnabled(true);

        // autoRefresh enters the Refreshing state and fires onRefresh.
        assertTrue(refresh.autoRefresh());
        assertTrue(refresh.isRefreshing());
        refresh.setRefreshing(true); // as RefreshHelper ends a refresh with its outcome
        assertFalse(refresh.isRefreshing());
        // Load-more was enabled above, and autoLoadmore can start now that the refresh has ended.
        assertTrue(refresh.autoLoadmore());
        // Ends the running load-more and marks that no more data remains, so the next autoLoadmore
        // returns false and calls holds exactly one refresh and one more.
        refresh.setHasMoreData(false, true);
        assertFalse(refresh.autoLoadmore());
        assertEquals(List.of("refresh", "more"), calls);
    }
}
