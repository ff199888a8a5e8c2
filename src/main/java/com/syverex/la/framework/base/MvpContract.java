/*
 * Contract that pairs an MVP presenter, combining activity lifecycle and view attachment, with an
 * MVP view; neither interface adds methods.
 */
package com.syverex.la.framework.base;

import com.syverex.la.kernal.mvp.ActivityLifecycle;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.mvp.ViewAttachable;

public interface MvpContract {
    interface Presenter extends ActivityLifecycle, ViewAttachable {

    }

    interface View extends MvpView {

    }
}
