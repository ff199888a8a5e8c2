/*
 * Activity that push intents open. Its injected presenter parses the payload and calls back into
 * this activity, which implements PushView. The activity then starts the screen the scheme points
 * to, or HomeActivity or LoginActivity carrying the scheme and entity, and finishes itself.
 */
package com.syverex.la.teacher.major.modules.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.app.ActivityStack;
import com.syverex.la.framework.base.BaseActivity;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.valvotro.moses.annotation.AliasName;

import javax.inject.Inject;

@AliasName("notification")
public class PushRouterActivity extends BaseActivity implements PushContract.PushView {

    @Inject
    PushContract.PushPresenter mPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_push_router;
    }

    /**
     * If HomeActivity is already on the stack, a "webDetail" host opens a web page and any other
     * scheme is turned into an intent by SchemeRouter. If HomeActivity is not on the stack,
     * HomeActivity is started with the push data as extras instead.
     */
    @Override
    public void routeToTarget(String scheme, PushAnalyzeEntity entity) {
        if (ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
            if ("webDetail".equals(Uri.parse(scheme).getHost())) {
                String url = SchemeRouter.extractUrl(scheme);
                AppRouter.openBroadcastWebPage(this, TextUtils.isEmpty(url) ? "https://www.learning-site.example" : url, true);
                // the web page is opened without finishing this activity
                return;
            } else {
                Intent intent = SchemeRouter.buildIntent(this, scheme);

                if (intent != null) {
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            // The scheme and entity extras are added only when both are usable. The presenter
            // always passes a non-null entity, so the scheme decides here.
            if (entity != null && !TextUtils.isEmpty(scheme)) {
                intent.putExtra("scheme", scheme);
                intent.putExtra("push_analyze_entity", entity);
            }
            startActivity(intent);
        }
        // The router finishes after every path except the web page case, which returns above.
        finish();
    }

    @Override
    public void navigateToLogin(String scheme, PushAnalyzeEntity entity) {
        // The same both-present rule as for the home intent decides whether the push data travels
        // to the login screen.
        Intent intent = new Intent(this, LoginActivity.class);
        if (entity != null && !TextUtils.isEmpty(scheme)) {
            intent.putExtra("scheme", scheme);
            intent.putExtra("push_analyze_entity", entity);
        }
        startActivity(intent);
        finish();
    }

}
