/*
 * Runs account flows through AppHarness from a real launch. Each test builds its own harness, and
 * the @After method stops its server. Results are read from the screens list, the latest toast,
 * the dialog on top, and the server's state. Server state is always read while holding its lock.
 */
package com.syverex.la.teacher.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syverex.la.teacher.AppHarness;
import com.syverex.la.teacher.major.modules.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs from the app's start against the stub server: login, register, guide pages, logout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountJobsTest {
    /**
     * An account the server already knows: the login test signs in with it, and the register test
     * is refused for it.
     */
    private static final String SEED_PHONE = "13800000001";
    private AppHarness h;

    @After
    public void stop() {
        h.stop();
    }

    /**
     * Sets the text directly on the current screen's EditText, without key events.
     */
    private void type(int id, String text) {
        ((EditText) h.activity().findViewById(id)).setText(text);
    }

    /** The view showing this text in the dialog on top, or null. */
    private static View inDialog(String text) {
        // Searches only the most recent dialog; the first match is returned.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The server holds a push client id bound to this user id. */
    private boolean bound(String userId) {
        // The server's threads change this state, so it is read under the same lock.
        synchronized (h.server.state()) {
            return h.server.state().pushBindings.containsKey(userId);
        }
    }

    private String last() {
        return h.screens.get(h.screens.size() - 1);
    }

    /** First start: splash, guide, login. */
    private AppHarness toLogin() {
        // run(3000) lets the splash give way to the guide; the guide's button then leads to login.
        h = new AppHarness().launch().run(3000).tap("立即体验");
        assertEquals("LoginActivity", last());
        return h;
    }

    @Test
    public void loginChecksThePasswordOnTheServerThenBindsPushAndShowsHome() {
        toLogin();
        type(R2.id.et_account, SEED_PHONE);
        type(R2.id.et_pwd, "teach");
        // A five-character password fails the app's 6-to-16 length check, and a toast is shown.
        h.tap(R2.id.btn_login);
        assertEquals("密码长度为6到16位", ShadowToast.getTextOfLatestToast());

        // Eight characters pass the length check, so the server decides; a wrong password leaves
        // the user on LoginActivity with an error dialog.
        type(R2.id.et_pwd, "wrong123");
        h.tap(R2.id.btn_login).run(1000);
        assertNotNull(inDialog("密码错误"));
        assertEquals("LoginActivity", last());

        type(R2.id.et_pwd, "teach123");
        h.tap(R2.id.btn_login).run(3000);
        assertEquals("HomeActivity", last());
        assertTrue(h.describe(), h.describe().contains("你好，王芳老师"));
        long start = System.currentTimeMillis();
        while (!bound("501") && System.currentTimeMillis() - start < 20000) h.run(500); // as the tracking SDK batches its report
        assertTrue(bound("501"));
        synchronized (h.server.state()) {
            // This harness never called loggedIn, so the single token is the one this login
            // obtained.
            assertEquals(1, h.server.state().tokens.size());
        }
    }

    @Test
    public void registerSendsACodeCountsDownAndOpensLoginWithThePhone() {
        toLogin();
        TextView link = h.activity().findViewById(R2.id.tv_register);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        h.run(100);
        assertEquals("RegisterActivity", last());

        // Ten digits: the app rejects the format before sending a code.
        type(R2.id.et_phone_number, "1390000002");
        h.tap(R2.id.tv_send);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(R2.id.et_phone_number, SEED_PHONE);
        h.tap(R2.id.tv_send).run(1000);
        assertNotNull(inDialog("该手机号已注册，请直接登录"));
        assertNotNull(inDialog("去登录"));
        inDialog("确定").performClick();

        String phone = "13900000002";
        type(R2.id.et_phone_number, phone);
        // After about three seconds of running, the countdown label must read 115 to 118 seconds,
        // which leaves slack for timing; the button stays disabled meanwhile.
        h.tap(R2.id.tv_send).run(3000);
        TextView send = h.activity().findViewById(R2.id.tv_send);
        assertTrue(send.getText().toString(), send.getText().toString().matches("11[5-8]秒后重新发送"));
        assertFalse(send.isEnabled());
        // Types the code the server issued for this phone.
        type(R2.id.et_verification_code, h.server.verifyCode(phone));
        type(R2.id.et_pwd, "abc123");
        h.tap(R2.id.btn_register).run(1000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Indexes 0 and 1 are the splash and guide. A new LoginActivity is added after
        // RegisterActivity, and it shows the new phone.
        assertEquals(List.of("LoginActivity", "RegisterActivity", "LoginActivity"), h.screens.subList(2, 5));
        assertTrue(h.describe(), h.describe().contains(phone));
        synchronized (h.server.state()) {
            assertEquals("abc123", h.server.state().teacherByPhone(phone).password); // sent encrypted, as registered
            // The server no longer holds the code once registration has used it.
            assertTrue(h.server.state().verifyCodes.isEmpty());
        }
    }

    @Test
    public void guideShowsOnFirstStartOnly() {
        h = new AppHarness().launch().run(3000);
        assertEquals(List.of("SplashActivity", "GuidePageActivity"), h.screens);
        // A second launch in the same harness keeps its preferences, and the splash now goes to
        // login without the guide.
        h.launch().run(3000);
        assertEquals(List.of("SplashActivity", "GuidePageActivity", "SplashActivity", "LoginActivity"), h.screens);
    }

    @Test
    public void logoutFromMineCallsTheServerClosesEveryScreenAndShowsLogin() {
        h = new AppHarness().loggedIn(SEED_PHONE).launch().run(3000);
        // Kept so the test can check, after logout, that the home screen below is finishing too.
        HomeActivity home = (HomeActivity) h.activity();
        h.tap("我的").tap("退出登录");
        inDialog("确定").performClick();
        h.run(1000);
        assertEquals("LoginActivity", last());
        assertTrue(home.isFinishing());
        synchronized (h.server.state()) {
            // Empty, because the server dropped the token that loggedIn had issued.
            assertTrue(h.server.state().tokens.isEmpty());
        }
    }
}
