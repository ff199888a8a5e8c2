/*
 * Drives the teacher app under Robolectric from its splash screen against the stub server through
 * an AppHarness, checking Home's work-list tab, the links it opens, an account the server knows
 * without school data, and the homework detail screen with its filters, paging and class reminder.
 * Each test builds its own harness, logs a teacher in, launches, and lets the app run for a fixed
 * number of milliseconds before it reads the screens opened, the described view text, toasts or
 * the server's State. Server state is read and changed while holding the State object's monitor.
 * The @After method stops whichever harness the test assigned.
 */
package com.syverex.la.teacher.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.teacher.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Home's work-list tab and the homework detail screen, from the start of the app against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeJobsTest {
    /**
     * The seed teacher's account, passed to loggedIn; the counts and titles asserted below come
     * from that teacher's seeded homework.
     */
    private static final String TEACHER = "13800000001";
    /**
     * Assigned by each test before anything else, because stop() dereferences it.
     */
    private AppHarness h;

    @After
    public void stop() {
        h.stop();
    }

    @Test
    public void homeShowsTheTeachersWorkRefreshesOnPullAndOpensAnItemsPage() {
        // Three seconds lets the splash hand over to Home and Home load its data.
        h = new AppHarness().loggedIn(TEACHER).launch().run(3000);
        assertEquals(List.of("SplashActivity", "HomeActivity"), h.screens);
        // the greeting, two unread messages, three closed and twelve open, the nearest deadline first
        assertTrue(h.describe(), h.describe().contains("你好，王芳老师, 2, 3, 已截止, 12, 未截止, 班级报告, 近期作业, 古诗两首默写"));

        // Moving hw101's deadline a second into the past is expected to turn the counts from 3
        // closed and 12 open into 4 and 11, and the nearest-deadline card to the next homework.
        synchronized (h.server.state()) { // the nearest deadline passes
            for (State.Homework w : h.server.state().homework) if (w.id.equals("hw101")) w.deadline = System.currentTimeMillis() - 1000;
        }
        // The pull helper below fakes the swipe, and run(1500) gives the reload time to reach the
        // server and redraw.
        pull(h.activity().findViewById(R.id.major_fragment_work_layout_refreshView));
        h.run(1500);
        assertTrue(h.describe(), h.describe().contains("4, 已截止, 11, 未截止, 班级报告, 近期作业, 一元一次方程练习"));

        h.tap("一元一次方程练习").run(500);
        assertEquals("WebviewActivity", h.screens.get(2));
        // The web screen receives the page address in its "URL" extra, built from the server's
        // base URL and the tapped item's homework id.
        assertEquals(h.server.baseUrl() + "/teacher/view/homeworkdetail?homeworkId=hw102", h.activity().getIntent().getStringExtra("URL"));
    }

    @Test
    public void classReportOpensItsWebPage() {
        h = new AppHarness().loggedIn(TEACHER).launch().run(3000).tap("班级报告").run(500);
        assertEquals(List.of("SplashActivity", "HomeActivity", "WebviewActivity"), h.screens);
        assertEquals(h.server.baseUrl() + "/teacher/view/classreport", h.activity().getIntent().getStringExtra("URL"));
    }

    @Test
    public void anAccountWithoutSchoolSeesNoPermission() {
        h = new AppHarness();
        // Only id, phone, password and first name are set, so every other field keeps its default.
        State.Teacher t = new State.Teacher();
        t.memberId = 601;
        t.phone = "13800000002";
        t.password = "teach123";
        t.firstName = "李雷";
        // The teacher is added to the server before login and launch, which both use this phone
        // number.
        h.server.state().teachers.add(t);
        h.loggedIn(t.phone).launch().run(3000);
        assertEquals(List.of("SplashActivity", "HomeActivity"), h.screens);
        assertTrue(h.describe(), h.describe().contains("你好，老师, 首页, 我的, 暂无权限查看, 没有权限, 重新加载"));
        // The stored flag reads 0; the default -1 would show only if the app never wrote it.
        assertEquals(0, PrefsFacade.getIntOrDefault("HAS_POWER", -1));
    }

    @Test
    public void homeworkDetailFiltersPagesAndRemindsTheClass() {
        h = new AppHarness().loggedIn(TEACHER).launch().run(3000).tap("未截止").run(2000);
        assertEquals("WorkListDetailActivity", h.screens.get(2));
        assertTrue(h.describe(), h.describe().contains("未截止, 已截止, 全部班级, 全部学科, 全部时间, 古诗两首默写"));
        assertTrue(h.describe(), h.describe().contains("一键催交, 全部班级, 全部学科, 全部时间, 拼音复习")); // the closed tab beside
        RecyclerView list = h.activity().findViewById(R.id.major_fragment_work_layout_list);
        // Five homework rows plus the load-more footer.
        assertEquals(5 + 1, list.getAdapter().getItemCount()); // a page and the load-more row
        // Each pass scrolls to the last row and gives the next page 600 ms to load, until the
        // adapter holds 12 items.
        for (int i = 0; i < 3; i++) { // scrolled to the end until the last page
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            h.run(600);
        }
        assertEquals(12, list.getAdapter().getItemCount());

        // The subject filter opens a drop-down whose options end the described text.
        h.tap("全部学科").run(200);
        assertTrue(h.describe(), h.describe().endsWith("全部学科, 语文, 数学]"));
        h.tap("数学").run(1500);
        // Choosing a subject starts paging over, so the list is back to one page of five plus the
        // footer.
        assertEquals(5 + 1, list.getAdapter().getItemCount()); // six of math: the first page
        assertTrue(h.describe(), h.describe().contains("全部班级, 数学, 全部时间, 一元一次方程练习, 王芳"));

        h.tap("一键催交");
        assertTrue(h.describe(), h.describe().endsWith("确定提醒未完成的学生尽快提交作业吗？, 取消, 确定]"));
        h.tap("确定").run(1000);
        // The toast's counts come from the server's answer to the reminder call.
        assertEquals("已提醒5份作业中未完成的184名学生", ShadowToast.getTextOfLatestToast());
        List<String> reminded = new ArrayList<>();
        for (State.Reminder r : h.server.state().reminders) reminded.add(r.homeworkId);
        // One reminder is stored per homework, in this order.
        assertEquals(List.of("hw102", "hw105", "hw108", "hw110", "hw112"), reminded);
    }

    /** The user pulls the list down past the refresh threshold and lets go. */
    private void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Twenty moves, 30 px apart from y = 30 to y = 600, each stamped y ms after the down
        // event, so the drag is well past the refresh threshold before the up at t + 700.
        for (int y = 30; y <= 600; y += 30) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        try { // Robolectric draws nothing, so the spinner's animation to its place never ends by itself
            // The spinner view is a private field of the support SwipeRefreshLayout, reached by
            // name; onAnimationEnd is then invoked on it directly.
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle.get(refresh));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
