/*
 * Registers ArouterInitTask with InitManager and runs the PRIORITY_NONE period, which initializes
 * ARouter against the TestApp application. It then navigates to "/major/login" and reads the
 * intent that Robolectric recorded instead of starting an activity.
 */
package com.syverex.la.teacher.base.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.framework.base.TestApp;
import com.syverex.la.kernal.lf.init.InitManager;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.teacher.major.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The app's ARouter start, then a route (the login screen's) reaching its activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RouteTest {
    @Test
    public void loginRouteOpensLoginActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element set, so this period runs only the ARouter task the test adds.
        InitManager.getInstance().addTasks(Collections.<InitTask>singleton(new ArouterInitTask()));
        InitManager.getInstance().runPeriod(app, InitTask.PRIORITY_NONE);
        // Navigation uses the Application as its context; the resulting startActivity is only
        // recorded by the shadow.
        ARouter.getInstance().build("/major/login").navigation(app);
        // getNextStartedActivity returns the oldest recorded intent not read yet, which here is
        // the only one.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
