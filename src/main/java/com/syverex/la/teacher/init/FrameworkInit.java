/*
 * Startup task named Framework that installs the app's error view factory, error toast handler and
 * error state mapper into LoadingStateManager.
 */
package com.syverex.la.teacher.init;

import android.content.Context;

import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.lib.state.LoadingStateManager;
import com.syverex.la.teacher.base.view.control.impl.ErrorStateMapper;
import com.syverex.la.teacher.base.view.control.impl.ErrorToastHandler;
import com.syverex.la.teacher.base.view.control.impl.ErrorViewFactory;

public class FrameworkInit extends InitTask {

    public FrameworkInit() {
        super("Framework");
    }

    @Override
    protected boolean init(Context application) throws Throwable {
        LoadingStateManager.setViewFactory(new ErrorViewFactory());
        LoadingStateManager.setErrorHandler(new ErrorToastHandler());
        LoadingStateManager.setStateProvider(new ErrorStateMapper());
        // Returns true unconditionally; an exception from any setter propagates through the
        // declared throws Throwable.
        return true;
    }
}
