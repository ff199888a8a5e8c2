/*
 * Startup task that configures the Moses singleton. It initializes Moses with the application
 * context, turns on debug mode when DebugState reports a debuggable build, and points Moses at the
 * environment's report and remote-config URLs. It then names the product and app.
 */
package com.syverex.la.teacher.base.init;

import android.content.Context;

import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.teacher.base.session.UserSession;
import com.valvotro.moses2.support.Moses;

public class MosesInitTask extends InitTask {

    public MosesInitTask(String name) {
        super(name);
    }

    @Override
    protected boolean init(Context application) throws Throwable {
        Moses.INSTANCE.initialize(application, null);
        Moses.INSTANCE.getAppEventFactory();
        Moses.INSTANCE.withDebug(DebugState.isDebuggable());
        Moses.INSTANCE.withReportUrl(EnvHolder.getEnv().getReportUrl());
        // the product name first: setting the remote config URL starts the fetch, which sends it as serviceLine
        Moses.INSTANCE.withProductName("kkl");
        Moses.INSTANCE.withRemoteConfUrl(EnvHolder.getEnv().getRemoteConfUrl());
        Moses.INSTANCE.withAppSn("moses_kkljsb_app");
        // The app secret starts as the session user's id; UserModel.setCurrentUser replaces it
        // whenever a real user is set.
        Moses.INSTANCE.setAppSecret(UserSession.getInstance().getUser().userId);
        return false;
    }
}
