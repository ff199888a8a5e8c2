package com.syverex.la.teacher.base.init;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.lf.init.InitTask;

public class ArouterInitTask extends InitTask {

    public ArouterInitTask() {
        super("arouter");
    }

    /**
     * In debug builds the two extra ARouter calls run before init. The context must be an
     * Application or the cast throws.
     */
    @Override
    protected boolean init(Context application) throws Throwable {
        if (DebugState.isDebuggable()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(((Application) application));
        addRoutes();
        return true;
    }

    /**
     * ARouter finds the generated route table by scanning the APK's dex files, which a JVM host
     * lacks: the groups listed by this module's generated root are added directly.
     */
    private static void addRoutes() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                .newInstance()).loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(group.newInstance());
        }
    }
}
