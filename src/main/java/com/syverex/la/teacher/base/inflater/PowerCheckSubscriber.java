/*
 * A main-thread task base that checks a stored int flag after each successful result. Subclasses
 * get the normal success handling first, because super.onSuccess runs before the check. When the
 * flag is 0, it shows a toast, ends the session through UserSession and opens the login screen.
 */
package com.syverex.la.teacher.base.inflater;

import android.text.TextUtils;

import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.router.AppRouter;
import com.syverex.la.teacher.R;
import com.syverex.la.teacher.base.constants.PreferenceKeys;
import com.syverex.la.teacher.base.session.UserSession;

/**
 * 检查用户权限的Subscriber
 */
public abstract class PowerCheckSubscriber<T> extends MainThreadTask<T> {

    @Override
    public void onSuccess(ResultWrapper<T> data) {
        super.onSuccess(data);
        // -1 means the flag was never stored; 1 leaves everything as it is; 0 is reset to 1 before
        // logging out, so the next success does not log out again; any other value does nothing.
        int hasPower = PrefsFacade.getIntOrDefault(PreferenceKeys.hasPowerKey, -1);
        if (hasPower == -1) {
            PrefsFacade.putInt(PreferenceKeys.hasPowerKey, 1);
        } else if(hasPower == 1) {
            // do nothing

        } else if(hasPower == 0) {
            // 如果没有权限将其重置
            PrefsFacade.putInt(PreferenceKeys.hasPowerKey, 1);
            logoutAndShowMessage(AppContext.getString(R.string.account_error_4));
        }
    }

    /**
     * 用户注销
     */
    private void logoutAndShowMessage(String errorMsg) {

        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showText(errorMsg);
        }

        UserSession.getInstance().logout();

        AppRouter.openLogin();
    }
}
