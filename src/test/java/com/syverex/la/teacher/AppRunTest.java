/*
 * Runs the whole app through AppHarness on two paths. On a first start, the splash leads to the
 * guide, and tapping its button opens login. With a saved logged-in user, the splash leads
 * straight to HomeActivity. Each test assigns h itself, and the @After method stops that harness's
 * server.
 */
package com.syverex.la.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppRunTest {
    private AppHarness h;

    @After
    public void stop() {
        h.stop();
    }

    @Test
    public void startsFromLauncherThroughSplashAndGuideToLogin() {
        h = new AppHarness();
        long start = System.currentTimeMillis();
        h.launch();
        // Polls in 100 ms steps, at most 50 times (about five seconds), stopping as soon as a
        // second screen has been shown.
        for (int i = 0; i < 50 && h.screens.size() < 2; i++) h.run(100);
        assertTrue(System.currentTimeMillis() - start >= 2000); // the splash stays two seconds at least
        h.tap("立即体验");
        assertEquals(List.of("SplashActivity", "GuidePageActivity", "LoginActivity"), h.screens);
    }

    @Test
    public void loggedInUserReachesHome() {
        // loggedIn saves the user before launch, so the splash finds it; run(3000) covers the
        // splash's wait.
        h = new AppHarness().loggedIn("13800000001").launch().run(3000);
        assertEquals(List.of("SplashActivity", "HomeActivity"), h.screens);
    }
}
