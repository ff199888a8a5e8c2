/*
 * Checks, each from a fresh start against the stub server, the web screen's JavaScript bridge, its
 * file chooser, the share screen reached through the page router, push notifications and the
 * screens they open, event reporting and log upload. The web view loads nothing under Robolectric,
 * so the helpers act as the page: page() calls the bridge object the app registered and reads the
 * app's answer as the last URL the web view was told to load, and fetchPage() requests that URL
 * itself with the app's cookies. push() and click() feed a payload through the push SDK and follow
 * its notification; await() and uploads() poll the server's State under its lock. The @After
 * method stops the harness each test assigned.
 */
package com.syverex.la.teacher.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syverex.la.module.h5.base.bridge.ProtocolBridge;
import com.syverex.la.teacher.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Push, web screen, share, tracking and log upload, each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushWebJobsTest {
    private AppHarness h;

    @After
    public void stop() {
        h.stop();
    }

    /** The app started with a logged-in teacher, on a device whose network is up. */
    private AppHarness startLoggedIn() {
        h = new AppHarness().loggedIn("13800000001");
        // A sticky connectivity broadcast sent before launch is seen by receivers the app
        // registers at start, so it starts with the network up.
        h.app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return h.launch().run(3000);
    }

    private String token() {
        // Tokens are the map's keys and phone numbers its values; the first key mapped to the seed
        // phone is returned, or null when none is.
        synchronized (h.server.state()) {
            for (java.util.Map.Entry<String, String> e : h.server.state().tokens.entrySet()) {
                if (e.getValue().equals("13800000001")) return e.getKey();
            }
        }
        return null;
    }

    private WebView webView() {
        return webView(h.activity());
    }

    /**
     * Taking the activity lets a test look into a web screen that is no longer on top, as the
     * share test does.
     */
    private static WebView webView(android.app.Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static WebView find(View v) {
        // A depth-first search returning the first WebView in child order, or null when the tree
        // has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Lets the app run until the server's state meets the condition (at most 20 s). */
    private void await(java.util.function.BooleanSupplier condition) {
        // 200 checks 100 ms apart give the app up to 20 s; each check runs under the State's
        // monitor, so the condition can read server collections directly.
        for (int i = 0; i < 200; i++) {
            synchronized (h.server.state()) {
                if (condition.getAsBoolean()) return;
            }
            h.run(100);
        }
        throw new AssertionError("the server did not receive it in time");
    }

    private int uploads() {
        synchronized (h.server.state()) {
            return h.server.state().uploads.size();
        }
    }


    /** What the web view would fetch: the URL the app loads, with the cookies the app set for it. */
    private String fetchPage() throws Exception {
        String url = shadowOf(webView()).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The request goes to the stub server over real HTTP, carrying the Cookie header
        // CookieManager holds for that URL.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's JavaScript calling WebViewBridge.call(msg); returns the reply sent back to the page. */
    private String page(String method, String params) {
        ProtocolBridge bridge = (ProtocolBridge) shadowOf(webView()).getJavascriptInterface("WebViewBridge");
        // params travels as a JSON string with its quotes escaped, or as JSON null; for example
        // page("getDeviceInfo", null) sends {"method":"getDeviceInfo","params":null}.
        String msg = "{\"method\":\"" + method + "\",\"params\":" + (params == null ? "null" : "\"" + params.replace("\"", "\\\"") + "\"") + "}";
        bridge.call(msg);
        h.run(200);
        // The app answers by loading a javascript: URL, so the last loaded URL is the reply; it is
        // null once no web view is left, as after a quit.
        return webView() == null ? null : shadowOf(webView()).getLastLoadedUrl();
    }

    @Test
    public void classReportPageTalksToTheAppThroughItsBridge() throws Exception {
        startLoggedIn().tap("班级报告").run(500);
        String url = shadowOf(webView()).getLastLoadedUrl();
        // The token the server issued at login is appended as a query parameter and also set as a
        // cookie.
        assertEquals(h.server.baseUrl() + "/teacher/view/classreport?token=" + token(), url);
        assertTrue(CookieManager.getInstance().getCookie(url).contains("kaikela_token=" + token()));
        assertTrue(fetchPage().contains("<h1>班级报告</h1>"));
        synchronized (h.server.state()) {
            // Serving the page makes the server record a page view for the logged-in account.
            assertEquals("13800000001", h.server.state().pageViews.get(0).account);
        }

        String reply = page("setNavigationBar", "{\"visible\":true,\"title\":\"班级报告\"}");
        assertTrue(reply, reply.contains("WebViewBridgeCallback('setNavigationBar'") && reply.contains("\"success\":true"));
        assertTrue(h.describe(), h.describe().contains("班级报告"));
        reply = page("getDeviceInfo", null);
        assertTrue(reply, reply.contains("statusHeight") && reply.contains("density"));

        page("registerEvent", "{\"eventName\":\"viewOnResume\",\"callback\":\"onNativeEvent\"}");
        // After registerEvent, a resume loads a script calling the registered callback with the
        // event's name.
        assertEquals("javascript:try{onNativeEvent({\"eventName\":\"viewOnResume\"});}catch(e){console.error(e);};", pauseAndResume());
        page("unRegisterEvent", "{\"eventName\":\"viewOnResume\"}");
        // Once unregistered, the last script after a resume is still the unRegisterEvent reply, so
        // the resume sent nothing new.
        assertTrue(pauseAndResume().contains("WebViewBridgeCallback('unRegisterEvent'"));

        // With the page reported loaded, the back press below is handed to the page's back handler
        // script.
        page("webContentLoaded", null);
        h.activity().onBackPressed();
        h.run(200);
        assertTrue(shadowOf(webView()).getLastLoadedUrl().contains("JavaScript_HandleNativeBackAction()"));

        page("quitWebView", null);
        assertTrue(h.activity().isFinishing());
    }

    @Test
    public void pageFileInputOffersCameraAndAlbumAndGetsThePickedImage() throws Exception {
        startLoggedIn().tap("班级报告").run(500);
        android.app.Activity web = h.activity();
        List<android.net.Uri[]> answers = new java.util.ArrayList<>();
        // no SD card: the page is answered with null at once, so it can ask again
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        // answers::add serves as the ValueCallback, so each answer the app gives the page is
        // collected in order.
        shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), answers::add, null);
        h.run(100);
        assertEquals(1, answers.size());
        assertEquals(null, answers.remove(0));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the SD card is in
        // the web engine asks the chrome client for a file, as for the page's <input type="file">
        shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), answers::add, null);
        h.run(100);
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(h.describe(), h.describe().contains("拍照") && h.describe().contains("相册"));
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) chooser).getListView();
        // The second item is the album choice, which sends a pick intent for images.
        items.performItemClick(items.getChildAt(1), 1, 1);
        h.run(100);
        Intent pick = h.outside.get(h.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        android.net.Uri image = android.net.Uri.parse("content://media/external/images/media/7");
        // The result goes to the web screen saved earlier, which passes the picked URI to the page
        // in a one-element array.
        shadowOf(web).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, answers.size());
        assertEquals(java.util.Arrays.asList(image), java.util.Arrays.asList(answers.get(0)));

        // the page asks again and the user closes the choice without picking: the page gets null
        shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), answers::add, null);
        h.run(100);
        // Cancelling the chooser dialog answers the pending request with null.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        h.run(100);
        assertEquals(2, answers.size());
        assertEquals(null, answers.get(1));
    }

    /** The user leaves the screen and comes back; returns the last script the app sent to the page. */
    private String pauseAndResume() {
        // Instrumentation calls the lifecycle callbacks directly, as leaving and returning to the
        // screen would.
        Instrumentation in = new Instrumentation();
        in.callActivityOnPause(h.activity());
        in.callActivityOnResume(h.activity());
        h.run(200);
        return shadowOf(webView()).getLastLoadedUrl();
    }

    @Test
    public void homeworkDetailPageSignsInAgainAndCloses() throws Exception {
        startLoggedIn().tap("古诗两首默写").run(400);
        assertEquals(h.server.baseUrl() + "/teacher/view/homeworkdetail?homeworkId=hw101&token=" + token(),
                shadowOf(webView()).getLastLoadedUrl());
        assertTrue(fetchPage().contains("<h1>古诗两首默写</h1>"));
        android.app.Activity web = h.activity();
        // The bridge is kept because the screen finishes below, after which page() would find no
        // web view to call through.
        ProtocolBridge bridge = (ProtocolBridge) shadowOf(webView()).getJavascriptInterface("WebViewBridge");

        page("quitWebViewWithError", "{\"message\":\"作业不存在或已删除\"}");
        assertTrue(web.isFinishing());
        assertEquals("作业不存在或已删除", ShadowToast.getTextOfLatestToast());

        // invokeSignIn shows the page's message, opens login and ends the session, even after the
        // web screen has closed.
        bridge.call("{\"method\":\"invokeSignIn\",\"params\":\"{\\\"message\\\":\\\"登录已失效，请重新登录\\\"}\"}");
        h.run(200);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", h.screens.get(h.screens.size() - 1));
        assertTrue(!com.syverex.la.teacher.base.session.UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void shareScreenFromThePageRouterSharesTheLinkAndCloses() throws Exception {
        startLoggedIn().tap("班级报告").run(500);
        android.app.Activity web = h.activity();
        String link = h.server.baseUrl() + "/teacher/view/classreport";
        page("commonRouter", "{\"url\":\"kkl://share?shareTitle=班级报告&shareContent=三年级二班&shareUrl=" + link + "\",\"finishAfterArrival\":false}");
        assertEquals("ShareActivity", h.screens.get(h.screens.size() - 1));
        android.app.Activity share = h.activity();
        // The share screen shows its board as an AlertDialog whose first option is WEIXIN;
        // choosing it finishes the screen with RESULT_OK.
        android.app.AlertDialog board = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("WEIXIN", board.getListView().getAdapter().getItem(0).toString());
        shadowOf(board).clickOnItem(0);
        h.run(200);
        assertTrue(share.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(share).getResultCode());
        // Android hands the result back to the web screen, which answers the page's router call
        shadowOf(web).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        h.run(200);
        // The page's router call is answered with code 0.
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().contains("WebViewBridgeCallback('commonRouter',{\"code\":0"));

        // an image share without an image closes at once, with no share board
        org.robolectric.shadows.ShadowDialog.reset();
        h.run(0);
        ProtocolBridge bridge = (ProtocolBridge) shadowOf(webView(web)).getJavascriptInterface("WebViewBridge");
        bridge.call("{\"method\":\"commonRouter\",\"params\":\"{\\\"url\\\":\\\"kkl://share?shareType=1&shareTitle=x\\\"}\"}");
        h.run(200);
        assertEquals("ShareActivity", h.screens.get(h.screens.size() - 1));
        // A second ShareActivity instance was opened and is already finishing.
        assertTrue(h.activity() != share && h.activity().isFinishing());
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /**
     * %s takes the scheme the app should open when the notification is tapped.
     */
    private static final String PAYLOAD = "{\"message_id\":\"m7\",\"msg_type\":\"homework\",\"title\":\"新作业\","
            + "\"content\":\"数学作业已布置\",\"scheme\":\"%s\",\"template\":\"1\"}";

    /** The push server delivers the payload; returns the notification the app shows for it. */
    private android.app.Notification push(String payload) {
        android.app.NotificationManager nm = (android.app.NotificationManager) h.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // A snapshot taken before delivery, so the loop can pick out the one notification this
        // payload adds within 50 tries of 100 ms.
        List<android.app.Notification> before = shadowOf(nm).getAllNotifications();
        assertTrue(com.igexin.sdk.PushManager.deliver(payload.getBytes(StandardCharsets.UTF_8)));
        for (int i = 0; i < 50; i++) {
            for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
                if (!before.contains(n)) return n; // this payload's notification (they come in no order)
            }
            h.run(100);
        }
        throw new AssertionError("no notification for " + payload);
    }

    /** The user taps the notification; returns the intent that opens PushRouterActivity. */
    private Intent click(android.app.Notification n) throws Exception {
        // Sending the content intent and idling the main looper starts the push router, whose
        // intent is peeked before the app runs on.
        n.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent router = shadowOf(h.app).peekNextStartedActivity();
        int shown = h.screens.size();
        // At least five runs of 100 ms, then more until a new screen is recorded or 50 runs have
        // passed.
        for (int i = 0; i < 50 && (i < 5 || h.screens.size() == shown); i++) {
            h.run(100); // until the screen the router opens is shown
        }
        return router;
    }

    @Test
    public void pushNotificationOpensHomeOrItsWebPageAndTheClientIdIsBound() throws Exception {
        startLoggedIn();
        // The SDK's client id has to reach the server bound to the teacher's member id, in string
        // form.
        String cid = com.igexin.sdk.PushManager.getInstance().getClientid(h.app);
        String uid = String.valueOf(h.server.state().teacherByPhone("13800000001").memberId);
        await(() -> h.server.state().pushBindings.containsKey(uid)); // as the SDK sends its direct events
        assertEquals(cid, h.server.state().pushBindings.get(uid));
        String payload = String.format(PAYLOAD, "kkl://home");
        android.app.Notification n = push(payload);
        assertEquals("新作业", shadowOf(n).getContentTitle().toString());
        assertEquals("数学作业已布置", shadowOf(n).getContentText().toString());
        Intent router = click(n);
        assertEquals("com.syverex.la.teacher.major.modules.push.PushRouterActivity", router.getComponent().getClassName());
        assertEquals(payload, router.getStringExtra("push_msg"));
        // The home scheme opens a second HomeActivity on top of the first.
        assertEquals(List.of("SplashActivity", "HomeActivity", "HomeActivity"), h.screens);

        String page = h.server.baseUrl() + "/teacher/view/classreport";
        click(push(String.format(PAYLOAD, "kkl://webDetail?url=" + page)));
        assertEquals("WebviewActivity", h.screens.get(h.screens.size() - 1));
        // The page from the payload's url parameter is loaded with the token appended.
        assertEquals(page + "?token=" + token(), shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void pushNotificationOpensLoginWhenNobodyIsLoggedIn() throws Exception {
        h = new AppHarness();
        // No loggedIn call and first start already marked done, so the launch ends on login and a
        // pushed notification also opens login.
        com.syverex.la.kernal.lf.facade.PrefsFacade.putBoolean("FIRST_START", false);
        h.launch().run(3000);
        click(push(String.format(PAYLOAD, "kkl://home")));
        assertEquals(List.of("SplashActivity", "LoginActivity", "LoginActivity"), h.screens);
    }

    /** The events the app reported under its serial number, as "type url", with the click's id. */
    private List<String> appEvents() {
        List<String> list = new java.util.ArrayList<>();
        // Each event becomes its type, the URL's text after its last dot and, when present, the
        // click id; a click on the detail list's remind button gives "click
        // WorkListDetailListFragment rush_job".
        for (com.google.gson.JsonObject e : h.server.events("moses_kkljsb_app")) {
            String url = e.get("url").getAsString();
            list.add(e.get("event_type").getAsString() + " " + url.substring(url.lastIndexOf('.') + 1)
                    + (e.has("click_id") ? " " + e.get("click_id").getAsString() : ""));
        }
        return list;
    }

    @Test
    public void screensClickAndWebPageReachTheEventReport() throws Exception {
        startLoggedIn().tap("未截止").run(400);
        h.tap("一键催交");
        h.tap("一元一次方程练习").run(400);
        String url = shadowOf(webView()).getLastLoadedUrl();
        // The web engine does nothing here, so the page start is reported to the web view client
        // by hand; the expected h5 entry is built from that URL just as appEvents builds its
        // entries.
        shadowOf(webView()).getWebViewClient().onPageStarted(webView(), url, null); // as the web engine starts the page
        page("quitWebView", null);
        new Instrumentation().callActivityOnStop(h.activity()); // the last screen goes: the SDK flushes
        String h5 = "page " + url.substring(url.lastIndexOf('.') + 1);
        await(() -> appEvents().contains(h5));
        List<String> events = appEvents();
        assertTrue(events.toString(), events.containsAll(List.of("page WorkListLayoutFragment", "click WorkListDetailListFragment rush_job",
                "page WorkListDetailListFragment", "app_end home")));
        synchronized (h.server.state()) {
            // The first configuration request names its service line.
            assertEquals("kkl", h.server.state().confRequests.get(0).get("serviceLine"));
        }
    }

    @Test
    public void logFilesAreUploadedAtStartAndAfterTheLastScreenCloses() throws Exception {
        startLoggedIn();
        int atStart;
        synchronized (h.server.state()) {
            // Count the uploads made at start, so the wait below can tell when one more arrives
            // after the last screen closes.
            atStart = h.server.state().uploads.size();
            assertTrue(new String(h.server.state().uploads.get(0).content, StandardCharsets.UTF_8).contains(",DEBUG,framework,set env to loopback"));
        }
        android.app.Activity last = h.activity();
        // The last screen is finished and its pause, stop and destroy callbacks are driven by
        // hand, which is expected to start another upload pass.
        last.finish();
        Instrumentation in = new Instrumentation();
        in.callActivityOnPause(last);
        in.callActivityOnStop(last);
        in.callActivityOnDestroy(last);
        await(() -> h.server.state().uploads.size() > atStart);
        // The loop ends when two counts taken a real second apart are equal.
        for (int seen = -1; seen != uploads(); ) { // the pass is over before the next test's app starts
            seen = uploads();
            Thread.sleep(1000);
        }
        synchronized (h.server.state()) {
            // The first upload after the start carries the account as its clientAccount field.
            assertEquals("13800000001", h.server.state().uploads.get(atStart).fields.get("clientAccount"));
        }
    }
}
