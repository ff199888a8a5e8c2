package com.syverex.la.teacher.base.init;

import android.app.Application;
import android.content.Context;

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
            ARouter.b();
            ARouter.d();
        }
        ARouter.init(((Application) application));
        return true;
    }
}
