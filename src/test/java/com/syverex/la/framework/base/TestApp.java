/*
 * Fills the application's service locator and app holder by hand, pointing every environment URL
 * at a loopback server whose address the test stores in base before the app starts. preInit first
 * leaves two log files and a stored upload batch size in place, so the code under test meets them
 * on its first run. initComponent then registers JSON, HTTP, task and preference services in a
 * fresh locator. It also supplies an app context whose user session is always logged in, and whose
 * message formatter prefers the server's text.
 */
package com.syverex.la.framework.base;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.UserSession;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.app.AppHolderFactory;
import com.syverex.la.framework.app.AppHolderMembersInjector;
import com.syverex.la.framework.env.OnlineEnv;
import com.syverex.la.kernal.constants2.TaskScheduler;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.lf.facade.ServiceLocatorFactory;
import com.syverex.la.kernal.lf.facade.ServiceLocatorMembersInjector;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.log.sink.FileLogManager;
import com.syverex.la.kernal.plugins.GsonParser;
import com.syverex.la.kernal.plugins.okhttp3.OkHttpExecutor;
import com.syverex.la.lib.state.MessageFormatter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.OkHttpClient;

/**
 * The app as TeacherApp's Dagger component fills it (locator, AppHolder, environment), pointed at
 * a loopback server whose base URL the test sets before the app starts.
 */
public class TestApp extends BaseApplication {
    /**
     * Loopback server address written by the test; initComponent copies it into every URL of the
     * environment, so it must be set before the application is created or each URL is null.
     */
    public static String base;
    /** The error key the screens show: the server's code, else the client code. */
    public static final MessageFormatter FORMATTER = info -> {
        // The cast assumes every message reaching the formatter is a ResultWrapper; any other type
        // throws ClassCastException.
        com.syverex.la.kernal.http.ResultWrapper r = (com.syverex.la.kernal.http.ResultWrapper) info;
        // A String payload wins over the client code: data "E42" gives "E42", while data that is a
        // map or null gives r.code().
        return r.data() instanceof String ? (String) r.data() : r.code();
    };

    /**
     * A small log file holding a single line.
     */
    static File log;
    /**
     * A 3913-byte log file (3900 "x" characters plus "last log line"), longer than two batches of
     * 1500 bytes.
     */
    static File bigLog;

    /** Log files as an earlier run leaves them, one over a batch size that 1024 doesn't divide. */
    @Override
    protected void preInit() {
        // Both files go in the directory FileLogManager reports, which is where the log code looks
        // for files left by an earlier run.
        log = new File(FileLogManager.getInstance(this).getLogDir(), "20240102");
        bigLog = new File(log.getParentFile(), "20240101");
        log.getParentFile().mkdirs();
        // commit() writes synchronously, so the 1500-byte batch size is stored before any upload
        // code reads it.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("log_upload_batch_size", 1500).commit();
        try {
            Files.write(log.toPath(), "teacher log line".getBytes(StandardCharsets.UTF_8));
            Files.write(bigLog.toPath(), (String.join("", Collections.nCopies(3900, "x")) + "last log line")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // preInit cannot throw checked exceptions, so a failed write stops startup as an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initComponent() {
        // One Gson-backed converter serves both as the locator's parser and as the HTTP executor's
        // serializer.
        JsonConverter json = new GsonParser(new Gson());
        ServiceLocator locator = ServiceLocatorFactory.newInstance();
        ServiceLocatorMembersInjector.injectTaskScheduler(locator, TaskScheduler.getInstance());
        OkHttpExecutor executor = new OkHttpExecutor(new OkHttpClient());
        executor.setSerializer(json);
        ServiceLocatorMembersInjector.injectHttpScheduler(locator, executor);
        ServiceLocatorMembersInjector.injectParse(locator, json);
        // Preferences live in a store named "prefs" on this application.
        ServiceLocatorMembersInjector.injectPreferenceStore(locator, PreferenceStore.of(this, "prefs"));

        AppHolder holder = AppHolderFactory.newInstance();
        // The session always reports a logged-in user with fixed token, token id and account, so
        // authenticated requests carry known values.
        AppHolderMembersInjector.injectAppInterface(holder, new AppContext() {
            @Override
            public UserSession getUserSession() {
                return new UserSession() {
                    public boolean isLogin() { return true; }
                    public String token() { return "tk-1"; }
                    public String tokenId() { return "tid-1"; }
                    public String account() { return "teacher"; }
                };
            }

            @Override
            public MessageFormatter getConfig() {
                return FORMATTER;
            }
        });
        daggerHelper = holder;
        // No init tasks are supplied to the base application.
        inits = Collections.emptySet();
        // All nine URL slots take the same base, so any service the app addresses lands on the one
        // loopback server.
        nowEnv = new OnlineEnv("test", "KKL", "KKL-APP", base, base, base, base, base, base, base, base, base);
    }
}
