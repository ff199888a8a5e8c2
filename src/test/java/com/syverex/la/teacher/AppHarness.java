package com.syverex.la.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.framework.env.OnlineEnv;
import com.syverex.la.framework.task.AbstractTask;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.init.InitManager;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;
import com.valvotro.moses2.support.MosesHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import backend.State;
import backend.StubServer;

/**
 * The app as Android starts it, against the stub server: TeacherApp from the manifest, then
 * SplashActivity from the launcher intent. Test classes using it need
 * {@code @LazyApplication(LazyLoad.ON)} so that the environment is set before TeacherApp exists.
 */
public final class AppHarness {
    /**
     * The port of the first server in this sandbox: the app's request configs keep the URL they
     * first built (RequestBuilder.cachedUrl), so every later server listens there too.
     */
    private static int port;
    public final StubServer server = StubServer.start(port);
    public final Application app;
    private ActivityController<? extends Activity> current;
    /** The screens below the current one, topmost first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    /** The real time up to which the main looper's clock has been run. */
    private long synced;
    /** The activities shown so far, in order. */
    public final List<String> screens = new ArrayList<>();
    /** The intents started for other apps (dialler, installer ...), in order. */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * Process singletons that keep the previous test's application, session, preferences or init
     * tasks when Robolectric reuses its sandbox: the kernal keeps the first application it is
     * given, UserSession its user model, ARouter its context.
     */
    private static final Object[][] SINGLETONS = {
            {"com.syverex.la.kernal.lf.facade.AppContext", "application", null},
            {"com.syverex.la.kernal.lf.facade.PrefsFacade", "spScheduler", null},
            {"com.syverex.la.teacher.base.session.UserSession", "instance", null},
            {"com.syverex.la.framework.app.ActivityStack", "instance", null},
            {"com.syverex.la.framework.log.LogUploadManager", "instance", null},
            {"com.alibaba.android.arouter.launcher.ARouter", "hasInit", false},
            {"com.alibaba.android.arouter.launcher._ARouter", "hasInit", false},
    };

    /**
     * PushCidBinder registers the binding report's sn with Moses on its first bind only (a lazy,
     * once a process); Moses starts anew with each app, so the lazy starts anew too.
     */
    private static void resetPushBinder() throws ReflectiveOperationException {
        Class<?> binder = Class.forName("com.syverex.la.lib.push_analyze.business.PushCidBinder");
        Field delegate = binder.getDeclaredField("bindModelDelegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Method first = binder.getDeclaredMethod("bindModelDelegate$lambda$0");
        first.setAccessible(true);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        Field initializer = lazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(lazy, (kotlin.jvm.functions.Function0<Object>) () -> {
            try {
                return first.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Points the environment at the server, then creates TeacherApp. */
    public AppHarness() {
        try {
            for (Object[] s : SINGLETONS) {
                Field f = Class.forName((String) s[0]).getDeclaredField((String) s[1]);
                f.setAccessible(true);
                f.set(null, s[2]);
            }
            Field tasks = InitManager.class.getDeclaredField("tasksByPeriod");
            tasks.setAccessible(true);
            tasks.set(InitManager.getInstance(), null);
            MosesHarness.reset();
            resetPushBinder();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        port = server.port();
        String base = server.baseUrl();
        EnvHolder.setEnv(new OnlineEnv("loopback", "KKL", "KKL-APP", base, base, base, base + "/", base, base,
                base + "/sdk", base, base));
        app = RuntimeEnvironment.getApplication();
        try { // the tasks take their error formatter once a process, from the first application's
            Field formatter = AbstractTask.class.getDeclaredField("appLogger");
            formatter.setAccessible(true);
            formatter.set(null, AppHolder.getInstance().appInterface.getConfig());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A device has an ANDROID_ID (DeviceId reads it); Robolectric's starts empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60");
        // A device's network state comes as a sticky broadcast; the tracking SDK's reporter waits for it.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A returning user who is logged in: the server hands the account a token, and the app keeps
     * the user as its login saves it (UserModel's NOW_USER), past its first start.
     */
    public AppHarness loggedIn(String phone) {
        User user = new User();
        synchronized (server.state()) {
            State.Teacher t = server.state().teacherByPhone(phone);
            user.userToken = server.state().login(phone);
            user.userId = String.valueOf(t.memberId);
            user.schoolId = String.valueOf(t.schoolId);
            user.name = t.firstName;
        }
        user.account = phone;
        PrefsFacade.putObject("NOW_USER", user);
        PrefsFacade.putBoolean("FIRST_START", false);
        return this;
    }

    /** Opens the launcher's activity with the launcher intent. */
    public AppHarness launch() {
        synced = System.currentTimeMillis();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        current = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        screens.add("SplashActivity");
        System.out.println(describe());
        return this;
    }

    /**
     * Lets millis of real time pass, the main looper's clock kept with it (the app measures time
     * with System.currentTimeMillis and waits with its handlers), following each activity the app
     * starts; its requests run on its own threads meanwhile.
     */
    public AppHarness run(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long now = synced; now < end; synced = now) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - synced));
            follow();
        }
        return this;
    }

    private void follow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() == null) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) answerPermissions();
                else outside.add(next);
                next = shadowOf(app).getNextStartedActivity();
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (toSingleTask(type, next)) {
                    next = shadowOf(app).getNextStartedActivity();
                    continue;
                }
                ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).create();
                if (!started.get().isFinishing()) { // one that finishes in onCreate is never shown
                    current.pause().stop(); // the one it covers goes to the background, or away
                    if (current.get().isFinishing()) current.destroy();
                    else below.push(current);
                    current = started.start().postCreate(null).resume().visible();
                    screens.add(type.getSimpleName());
                    System.out.println(describe());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * A singleTask activity that is still open gets the intent through onNewIntent and comes to
     * the front; the screens above it close, as Android does.
     */
    private boolean toSingleTask(Class<? extends Activity> type, Intent next) {
        try {
            if (app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        List<ActivityController<? extends Activity>> stack = new ArrayList<>(below);
        stack.add(0, current);
        for (int i = 0; i < stack.size(); i++) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().getClass() != type || c.get().isFinishing()) continue;
            current.pause().stop();
            for (ActivityController<? extends Activity> above : stack.subList(0, i)) {
                if (!above.get().isDestroyed()) above.get().finish();
                if (!above.get().isDestroyed()) above.destroy();
            }
            for (int k = 0; k < i; k++) below.pop();
            current = c.newIntent(next).restart().resume();
            screens.add(type.getSimpleName());
            System.out.println(describe());
            return true;
        }
        return false;
    }

    /** The user allows what the current screen asks for. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
        System.out.println("permissions asked " + Arrays.toString(asked.requestedPermissions) + ": allowed");
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The user presses back: a screen that finishes gives way to the one below it. */
    public AppHarness back() {
        activity().onBackPressed();
        run(100);
        while (!below.isEmpty() && below.peek().get().isFinishing()) below.pop();
        if (activity().isFinishing() && !below.isEmpty()) {
            current.pause().stop().destroy();
            current = below.pop().restart().resume();
            System.out.println(describe());
        }
        return this;
    }

    public Activity activity() {
        return current.get();
    }

    /** The current screen: its activity and the texts it shows. */
    public String describe() {
        List<String> texts = new ArrayList<>();
        for (View w : windows()) collect(w, texts);
        return activity().getClass().getSimpleName() + " " + texts;
    }

    /** The user taps the view with this id on the current screen. */
    public AppHarness tap(int id) {
        activity().findViewById(id).performClick();
        return run(100);
    }

    /** The user taps the shown view with this text. */
    public AppHarness tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) windows.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.sort((a, b) -> Boolean.compare(!((TextView) a).getText().toString().equals(text), !((TextView) b).getText().toString().equals(text)));
        for (View v : found) {
            if (v.isShown()) {
                System.out.println("tap " + text);
                View target = v;
                while (!target.isClickable() && !(target instanceof RecyclerView) && target.getParent() instanceof View) target = (View) target.getParent();
                View list = target;
                while (!(list instanceof RecyclerView) && list.getParent() instanceof View) list = (View) list.getParent();
                if (list instanceof RecyclerView) { // a list row: touched, as lists may take taps from touches
                    int[] at = new int[2], base = new int[2];
                    v.getLocationInWindow(at);
                    list.getLocationInWindow(base);
                    float x = at[0] - base[0] + v.getWidth() / 2f, y = at[1] - base[1] + v.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                } else {
                    target.performClick();
                }
                return run(100);
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + describe());
    }

    /** The current activity's window and the dialogs and popups opened over it, bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        View decor = activity().getWindow().getDecorView();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) views.get(global));
            return all.contains(decor) ? all.subList(all.indexOf(decor), all.size()) : List.of(decor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    public void stop() {
        server.stop();
    }
}
