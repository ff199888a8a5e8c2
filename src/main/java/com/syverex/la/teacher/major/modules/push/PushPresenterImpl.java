/*
 * Presenter for PushRouterActivity. On creation it reads the raw "push_msg" JSON from the extras,
 * fills a PushAnalyzeEntity, and picks a scheme. It then asks the view to go to login or to the
 * target, depending on whether the user session is logged in.
 */
package com.syverex.la.teacher.major.modules.push;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.teacher.base.session.UserSession;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPresenterImpl extends BasePresenter implements PushContract.PushPresenter {

    @Inject
    public PushPresenterImpl(PushContract.PushView pushView) {
        super(pushView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);

        // Parsing happens once per creation and uses only the launch extras. savedInstanceState is
        // not consulted.
        handlePushIntent(extras);
    }

    /**
     * Nothing is parsed and the view is not called when the extras are null or lack "push_msg", or
     * when the payload is empty.
     */
    private void handlePushIntent(Bundle extraData) {
        if (extraData != null && extraData.containsKey("push_msg")) {
            String jsonData = extraData.getString("push_msg");

            if (!TextUtils.isEmpty(jsonData)) {
                PushAnalyzeEntity entity = new PushAnalyzeEntity();
                String scheme = "kkl://home";

                // message_id maps to msgId and msg_type maps to taskId. If a getString throws
                // partway through, fields set before the failure are kept and the scheme stays at
                // whatever it held at that point.
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);

                    if (jsonObject.has("message_id")) {
                        entity.setMsgId(jsonObject.getString("message_id"));
                    }

                    if (jsonObject.has("msg_type")) {
                        entity.setTaskId(jsonObject.getString("msg_type"));
                    }

                    if (jsonObject.has("scheme")) {
                        scheme = jsonObject.getString("scheme");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The view is still called after a parse error, using the default scheme and a
                // possibly empty entity.
                PushContract.PushView pushView = (PushContract.PushView) getView();
                if (!UserSession.getInstance().isLoggedIn()) {
                    pushView.navigateToLogin(scheme, entity);
                } else {
                    pushView.routeToTarget(scheme, entity);
                }
            }
        }
    }

    @NonNull
    @Override
    protected MvpView createEmptyView() {
        // Supplies the base presenter's empty view as a PushView whose routing methods do nothing
        // and whose getPresenter returns null.
        return createNoOpView();
    }

    @NonNull
    protected PushContract.PushView createNoOpView() {
        return new PushContract.PushView() {
            @Override
            public void routeToTarget(String scheme, PushAnalyzeEntity entity) {

            }

            @Override
            public void navigateToLogin(String scheme, PushAnalyzeEntity entity) {

            }
            @Override
            public MvpPresenter getPresenter() {
                return null;
            }
        };
    }
}
