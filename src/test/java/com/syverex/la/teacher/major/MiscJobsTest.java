/*
 * Runs the app from its start against the stub server to check the mine tab and its entries, the
 * message list with its paging, read marks and badges, the about screen's update check and
 * download, a forced update at launch, and feedback checks. The helpers open the mine tab as the
 * seed teacher, tap and then let the app run 900 ms, read a badge's text, and point external
 * storage where the FileProvider will look. Tests that need a special server state create the
 * harness, change the State under its lock, and only then log in and launch. Downloads are read
 * back through DownloaderHolder and outgoing intents through the harness's outside list.
 */
package com.syverex.la.teacher.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.teacher.AppHarness;
import com.syverex.la.teacher.base.constants.DownloaderHolder;
import com.syverex.la.teacher.major.api.MajorConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.State;

/** The mine tab, messages, about and update, and feedback, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MiscJobsTest {
    private AppHarness h;

    @After
    public void stop() {
        h.stop();
    }

    /** Home's mine tab, as the logged-in seed teacher opens it. */
    private void openMine() {
        // A test may already have created the harness to prepare server state; otherwise a fresh
        // one is made here.
        if (h == null) h = new AppHarness();
        h.loggedIn("13800000001").launch().run(3000);
        tap("我的");
    }

    /** The user taps, then the app has a second to answer. */
    private void tap(String text) {
        // Every tap gets 900 ms of app time for the screen, dialog or toast it causes.
        h.tap(text).run(900);
    }

    private void tap(int id) {
        h.tap(id).run(900);
    }

    /**
     * Shared storage holding the app's external files, as on a device (Robolectric keeps the two
     * apart), for the FileProvider's external-path; and the provider's roots read afresh.
     */
    private static void sdCard() throws ReflectiveOperationException {
        // External storage becomes the parent of a temp "sdcard" directory.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard").getParent());
        // FileProvider caches its path roots in a static map; clearing it makes the provider read
        // its roots again against the new storage directory rather than one cached by an earlier
        // test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The badge's count, or null when it is hidden. */
    private String badge(int id) {
        TextView v = h.activity().findViewById(id);
        // isShown is false when the view or any ancestor is not visible, so a hidden badge yields
        // null rather than stale text.
        return v.isShown() ? v.getText().toString() : null;
    }

    @Test
    public void mineTabShowsTheTeacherAndOpensEachEntry() {
        openMine();
        assertTrue(h.describe(), h.describe().startsWith("HomeActivity [王芳老师, ") && h.describe().contains("账号：13800000001, 示例市第一中学"));
        tap("联系我们");
        tap("呼叫");
        // The harness records intents that leave the app in outside; the first one is the call
        // from the contact dialog.
        assertEquals(Intent.ACTION_CALL, h.outside.get(0).getAction());
        assertEquals("tel:" + h.app.getString(R.string.kkl_contact), h.outside.get(0).getData().toString());
        tap("意见反馈");
        h.back();
        tap("关于我们");
        h.back();
        tap(R.id.messaage_img);
        // screens records each opened screen in order and keeps it after back, so the three
        // entries appear even though two were closed.
        assertEquals(List.of("SplashActivity", "HomeActivity", "FeedbackActivity", "AboutActivity", "MessageListActivity"), h.screens);
    }

    @Test
    public void messagesArePagedMarkedReadOneByOneOrAllAndTheBadgeFollows() {
        h = new AppHarness();
        State s = h.server.state();
        synchronized (s) {
            // A page size of 3 makes the seven messages arrive over several pages.
            s.pageSize = 3;
            for (int i = 1; i <= 5; i++) {
                State.Message m = new State.Message();
                m.id = "n" + i;
                m.memberId = 501;
                m.type = "homework";
                m.title = "作业已批改" + i;
                m.content = "第" + i + "份作业已批改";
                // Message i is dated i minutes before the first seed message, so all five sort
                // after it.
                m.createTime = s.messages.get(0).createTime - i * 60_000L;
                s.messages.add(m);
            }
        }
        h.loggedIn("13800000001").launch().run(3000);
        // The five added unread messages on top of the seed's unread ones make 7, shown both on
        // Home's title and on the mine tab's icon.
        assertEquals("7", badge(R.id.view_home_title_for_fit_num));
        tap("我的");
        assertEquals("7", badge(R.id.message_icon_num));

        tap(R.id.messaage_img);
        RecyclerView list = h.activity().findViewById(R.id.recyclerView);
        // With pages of three, three scrolls to the end fetch every remaining page.
        for (int i = 0; i < 3; i++) { // the user scrolls down: each end of the list loads the next page
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            h.run(1000);
        }
        assertEquals(s.messages.size(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.scrollToPosition(0);
        h.run(500);
        tap("作业即将截止");
        assertTrue(h.describe(), h.describe().contains("已读, 作业即将截止, 古诗两首默写将在5小时后截止"));
        // Opening a message marks it read on the server, so the badge drops from 7 to 6 once the
        // list is left.
        assertTrue(s.messages.get(0).read);
        h.back().run(1000);
        assertEquals("6", badge(R.id.message_icon_num));

        tap(R.id.messaage_img);
        tap("全部已读");
        assertEquals("全部已读", ShadowToast.getTextOfLatestToast());
        // A message whose type is not among MajorConstants.subjectCodes passes this check whether
        // or not it was marked read.
        for (State.Message m : s.messages) assertTrue(m.id, m.read || !MajorConstants.subjectCodes.contains(m.type));
        h.back().run(1000);
        assertEquals(null, badge(R.id.message_icon_num));
    }

    @Test
    public void aboutShowsTheVersionAndUpdatesFromTheServer() throws Exception {
        // Storage must be set before the app starts so the download lands where the FileProvider
        // serves files from.
        sdCard();
        openMine();
        tap("关于我们");
        assertTrue(h.describe(), h.describe().contains("版本号 1.0.1"));
        tap("检查更新");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        h.back();

        synchronized (h.server.state()) {
            // A server version above the app's 1.0.1 makes the about screen show its new-version
            // mark and the check offer an update.
            h.server.state().appVersion.version = "1.1.0";
        }
        tap("关于我们");
        assertTrue(h.activity().findViewById(R.id.image_new).isShown());
        tap("检查更新");
        tap("立即更新");
        tap("确定"); // on mobile data
        h.run(2000);
        // The first ProgressDialog among the shown dialogs is the download's; after two seconds it
        // reads 100.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertEquals(100, progress.getProgress());
        tap("立即安装");
        Intent install = h.outside.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/XLY-Teacher.apk"));
        // The finished file is 262144 bytes long, and no ".tmp" file remains next to it.
        assertEquals(262144, DownloaderHolder.downloader.getFileIn("", "XLY-Teacher.apk").length());
        assertFalse(DownloaderHolder.downloader.getFileIn("", "XLY-Teacher.apk.tmp").exists());
    }

    @Test
    public void aForcedUpdateAtStartKeepsTheSplashAndInstalls() throws Exception {
        sdCard();
        h = new AppHarness();
        synchronized (h.server.state()) {
            h.server.state().appVersion.version = "1.1.0";
            // With forceBelow equal to the new version, the update is offered at launch and the
            // app stays on the splash.
            h.server.state().appVersion.forceBelow = "1.1.0";
        }
        h.loggedIn("13800000001").launch().run(3000);
        tap("立即更新");
        h.run(2000);
        tap("立即安装");
        assertEquals(List.of("SplashActivity"), h.screens);
        assertEquals("application/vnd.android.package-archive", h.outside.get(0).getType());
    }

    @Test
    public void feedbackRefusesEmptyAndTooLongTextAndSendsASuggestion() {
        openMine();
        tap("意见反馈");
        tap("提交");
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());
        EditText box = h.activity().findViewById(R.id.feedback_edit);
        // Exactly 250 characters is already refused, so accepted feedback is shorter than that.
        box.setText("很".repeat(250));
        tap("提交");
        assertEquals("反馈内容不能超过250个字!", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces do not reach the server: the stored content is trimmed, and the
        // box is emptied after sending.
        box.setText("  希望增加按班级导出成绩的功能 ");
        tap("提交");
        assertEquals("感谢你的意见反馈，我们一定认真对待处理~", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        synchronized (h.server.state()) {
            assertEquals(1, h.server.state().feedback.size());
            assertEquals("希望增加按班级导出成绩的功能", h.server.state().feedback.get(0).content);
            // 501 is the seed teacher's member id, the same one the messages test gives its
            // messages.
            assertEquals(501, h.server.state().feedback.get(0).memberId);
        }
    }
}
