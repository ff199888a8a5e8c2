/*
 * Sends the version-check request to the server and returns its wrapped reply. It gathers the
 * installed app version, a fixed use type and, when known, the user's school id. The request
 * itself goes through the inherited requestWithParams.
 */
package com.syverex.la.teacher.major.modules.update;

import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.moses2.support.converter.DeviceUtils;
import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.major.api.MajorApi;
import com.syverex.la.teacher.major.model.entity.CheckUpDateEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateManager extends BaseFeature {

    @Inject
    public UpdateManager() {}

    /**
     * Blocking call that returns the server reply wrapped in a ResultWrapper; the presenter runs
     * it inside a request task.
     */
    public ResultWrapper<CheckUpDateEntity> checkUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("version", DeviceUtils.getAppVersionName(AppContext.getContext()));
        params.put("useType", 2);
        // schoolId is sent only when it is non-empty; a null or empty id leaves the key out of the
        // map entirely.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().schoolId)) {
            params.put("schoolId", UserSession.getInstance().getUser().schoolId);
        }

        return super.requestWithParams(MajorApi.appVersionCheck, params);
    }
}
