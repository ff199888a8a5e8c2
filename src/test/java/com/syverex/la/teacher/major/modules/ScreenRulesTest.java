package com.syverex.la.teacher.major.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.syverex.la.framework.base.TestApp;
import com.syverex.la.framework.common.Checker;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.model.entity.CheckUpDateEntity;
import com.syverex.la.teacher.major.modules.login.LoginContract;
import com.syverex.la.teacher.major.modules.login.LoginPresenterImpl;
import com.syverex.la.teacher.major.modules.message.MessageListAdapter;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;
import com.syverex.la.teacher.major.modules.register.RegisterContract;
import com.syverex.la.teacher.major.modules.register.RegisterPresenter;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter;
import com.syverex.la.teacher.major.modules.workdetail.WorkDetailContract;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.ClassBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SelectListBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SubjectBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.TimeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The screens' rules that need no server, through their presenters and adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ScreenRulesTest {
    /**
     * Every recorded view call as its name followed by Arrays.toString of its arguments, in call
     * order, e.g. "showNoUpdate[true]". Tests index into this list, so any extra call shifts the
     * later positions.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Keeps only the arguments of the latest call of each method name, so a later showHeader
     * overwrites an earlier one. A call with no arguments stores null.
     */
    final Map<String, Object[]> args = new HashMap<>();

    /** A screen that records what its presenter shows on it. */
    <T> T screen(Class<T> type) {
        // The dynamic proxy implements only the one given interface. All of its calls go through
        // the handler below.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // equals compares by identity. hashCode and toString run on the test instance, so the
            // proxy can be printed or hashed without being recorded.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.invoke(this, a);
            // Not recorded and answered with null, so a presenter that asks its view for the
            // presenter adds nothing to calls.
            if (m.getName().equals("getPresenter")) return null;
            // a is null for a method with no parameters, so such calls appear by name alone, e.g.
            // "showDownloading".
            calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
            args.put(m.getName(), a);
            // Boolean methods get false, because a proxy that returns null for a primitive return
            // type throws a NullPointerException.
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }

    @Test
    public void loginRejectsAnAccountWithChinese() {
        // The account has surrounding spaces and contains Chinese characters. The test expects
        // exactly one call: showAccountError with 2 and the string resource id, and nothing after
        // it.
        new LoginPresenterImpl(screen(LoginContract.LoginView.class))
                .validateInput(new SpannableStringBuilder(" 老师a "), new SpannableStringBuilder("secret1"));
        assertEquals("[showAccountError[2, " + R.string.str_tip_login_name_contain_chinese + "]]", calls.toString());
    }

    @Test
    public void registerRejectsAPasswordWithASpace() {
        // The password contains a space. The only expected call is a toast with the rule text,
        // which reads "6 to 16 letters, digits or !@#".
        new RegisterPresenter(screen(RegisterContract.RegisterViewContract.class)).register("13800000000", "1234", "abc 123");
        assertEquals("[showToast[密码为6到16位字母、数字或!@#]]", calls.toString());
    }

    /** The filter lists as loaded (the presenter keeps them in selectList), then the choices made on them. */
    void loaded(WorkListDetailPresenter presenter, SelectListBean filters) throws Exception {
        // The private field is written by reflection first, so the presenter holds the lists
        // before setSelectList runs. The assertions after loaded expect setSelectList to call
        // showHeader.
        Field field = WorkListDetailPresenter.class.getDeclaredField("selectList");
        field.setAccessible(true);
        field.set(presenter, filters);
        presenter.setSelectList(filters);
    }

    @Test
    public void homeworkFiltersMakeTheHeaderAndQuery() throws Exception {
        WorkListDetailPresenter presenter = new WorkListDetailPresenter(screen(WorkDetailContract.View2.class));
        // One grade, 2019, named with a "2019级" prefix, with classes 11 and 12 named "1班" and
        // "2班". Two subjects: the "all" entry -1 and 3. One time entry of 7 days.
        loaded(presenter, new SelectListBean(
                new ArrayList<>(Arrays.asList(new ClassBean(2019, "2019级初一", Arrays.asList(11, 12), Arrays.asList("1班", "2班")))),
                new ArrayList<>(Arrays.asList(new SubjectBean(-1, "全部学科"), new SubjectBean(3, "数学"))),
                new ArrayList<>(Arrays.asList(new TimeBean("近7天", "7天", 7)))));
        // The expected header drops the "2019级" prefix, takes the first class ("初一1班") and the
        // first subject, and uses the time entry's short label "7天".
        assertEquals("[初一1班, 全部学科, 7天]", Arrays.toString(args.get("showHeader")));
        // Grade index 0, class index 1: "2班", id 12.
        presenter.selectClass(0, 1);
        presenter.selectSubject(1);
        assertEquals("[初一2班, 数学, 7天]", Arrays.toString(args.get("showHeader")));
        // Copying into a TreeMap sorts the keys, so the string does not depend on the presenter's
        // map order. status -1 is expected although this test never sets it.
        assertEquals("{class_id=12, grade_id=2019, km_id=3, status=-1, time=7}", new TreeMap<>(presenter.getQueryParams()).toString());

        // no filters from the server: each list gets its "all" entry
        loaded(new WorkListDetailPresenter(screen(WorkDetailContract.View2.class)), new SelectListBean());
        // This second presenter's screen writes into the same args map, so this reads the header
        // it showed.
        assertEquals("[全部班级, 全部学科, 全部时间]", Arrays.toString(args.get("showHeader")));
    }

    @Test
    public void messageTimeIsTodayYesterdayTheDayBeforeOrADate() {
        Context app = RuntimeEnvironment.getApplication();
        MessageListAdapter adapter = new MessageListAdapter();
        MessageListAdapter.MessageViewHolder holder =
                adapter.new MessageViewHolder(LayoutInflater.from(app).inflate(R.layout.item_class_notification, null));
        Calendar now = Calendar.getInstance();
        // Fixes the server clock at 15:00 on one day. The milliseconds are not reset, which leaves
        // every offset below exact.
        now.set(2024, Calendar.MAY, 10, 15, 0, 0);
        long server = now.getTimeInMillis();
        long hour = 3600_000L;
        List<String> shown = new ArrayList<>();
        // Traced from 15:00: minus 6 h plus 5 min is 09:05 that day, giving "今天 09:05". Minus 20 h
        // is 19:00 the day before ("昨天"). Minus 40 h is 23:00 two days before ("前天"). Nine days
        // back is shown as a plain date.
        for (long created : new long[]{server - 6 * hour + 5 * 60_000L, server - 20 * hour, server - 40 * hour, server - 9 * 24 * hour}) {
            MessageEntity entity = new MessageEntity();
            // Both times are given, so the expected labels depend only on these two values and not
            // on the machine's clock.
            entity.createTime = created;
            entity.serverTime = server;
            // The same holder is bound again for each entity, and the label is read after each
            // bind.
            holder.bind(entity);
            shown.add(((TextView) holder.itemView.findViewById(R.id.tv_time)).getText().toString());
        }
        assertEquals("[今天 09:05, 昨天, 前天, 2024-05-01]", shown.toString());
    }

    @BeforeClass
    public static void loopback() {
        // Static so that it runs once, before any presenter is built. Requests that the presenters
        // may start then stay on the test machine.
        TestApp.base = "http://127.0.0.1:9";
    }

    void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network connected and available with the given type, which is what the
        // update flow checks for Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    CheckUpDateEntity version(int status, int scene) {
        CheckUpDateEntity entity = new CheckUpDateEntity();
        entity.status = status;
        entity.scene = scene;
        // Every version built here carries the same download path and remark. Only status and
        // scene vary.
        entity.downUrl = "/apk/teacher.apk";
        entity.remark = "new";
        return entity;
    }

    @Test
    public void updateIsNoneNormalOrForcedOnWifiOrNot() {
        UpdatePresenter presenter = new UpdatePresenter(screen(UpdateContract.View2.class));
        network(ConnectivityManager.TYPE_MOBILE);
        // No update, with true as the second argument, should show only showNoUpdate[true].
        presenter.handleUpdate(version(CheckUpDateEntity.STATUS_NO_UPDATE, 0), true);
        // Still on mobile data, a forced update should open the forced dialog and a normal one the
        // ordinary dialog. Both calls carry arguments, so only the name before "[" is compared.
        presenter.handleUpdate(version(CheckUpDateEntity.STATUS_NEED_UPDATE, CheckUpDateEntity.SCENE_FORCE), false);
        presenter.handleUpdate(version(CheckUpDateEntity.STATUS_NEED_UPDATE, CheckUpDateEntity.SCENE_NORMA), false);
        assertEquals("showNoUpdate[true]", calls.get(0));
        assertEquals("showForceUpdateDialog", calls.get(1).split("\\[")[0]);
        assertEquals("showUpdateDialog", calls.get(2).split("\\[")[0]);
        // a normal update accepted off Wi-Fi asks first; on Wi-Fi a forced one downloads at once
        ((Checker) args.get("showUpdateDialog")[1]).accept(true);
        assertEquals("showWifiConfirmDialog", calls.get(3).split("\\[")[0]);
        network(ConnectivityManager.TYPE_WIFI);
        presenter.handleUpdate(version(CheckUpDateEntity.STATUS_NEED_UPDATE, CheckUpDateEntity.SCENE_FORCE), false);
        // On Wi-Fi the forced update is expected to go straight to showDownloading, a call without
        // arguments, with no confirmation step.
        assertEquals("showDownloading", calls.get(4));
        assertFalse(calls.toString(), calls.contains("installApk"));
    }
}
