/*
 * Shares a link to the friends platform through UmengShareHandler and checks which ShareListener
 * callbacks arrive, and in what order. share shows an AlertDialog board of share targets. The test
 * expects two entries, taps the first, then lets the main looper run before reading the events.
 */
package com.syverex.la.module.umeng.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.syverex.la.teacher.module.share.ShareListener;
import com.syverex.la.teacher.module.share.constants.ShareApp;
import com.syverex.la.teacher.module.share.constants.SharePlatForm;
import com.syverex.la.teacher.module.share.model.ShareConfig;
import com.syverex.la.teacher.module.share.model.ShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UmengShareTest {

    @Test
    public void linkShareToWechatReachesTheListener() {
        // setup takes the activity through create, start and resume, so it can show the board
        // dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareConfig config = new ShareConfig();
        config.weixinAppId = "wx-app";
        config.qqAppId = "qq-app";
        UmengShareHandler handler = new UmengShareHandler(activity, config);
        // Each callback appends one entry, so list positions give the order: start must come
        // before completion.
        List<String> events = new ArrayList<>();
        ShareListener listener = new ShareListener() {
            public void onShareStart() { events.add("start"); }
            public void onShareComplete(boolean ok) { events.add("complete " + ok); }
            public void onShareError() { events.add("error"); }
            public void onShareCancel() { events.add("cancel"); }
            public void onAppNotInstall(ShareApp app) { events.add("missing " + app); }
        };

        handler.share(activity, ShareModel.buildLinkShare("http://127.0.0.1/work/7").setTitle("作业").setContent("看看").build(),
                SharePlatForm.friends, listener);
        // The board is the most recent dialog shown after share returns.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(0); // WEIXIN
        // Runs the work the tap posted to the main thread, so the listener has been called before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("start", events.get(0));
        assertEquals("complete true", events.get(1));
    }
}
