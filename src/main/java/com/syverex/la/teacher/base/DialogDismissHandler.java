/*
 * Decides whether a dialog may close: it passes the operation's success flag to the given Checker,
 * or allows dismissal when no Checker was supplied.
 */
package com.syverex.la.teacher.base;

import android.support.v4.app.DialogFragment;

import com.syverex.la.framework.common.Checker;

import la.syverex.ui.dialog.DismissInterceptor;

public class DialogDismissHandler implements DismissInterceptor {

    private Checker callback;

    private boolean defaultValue = true;

    public DialogDismissHandler(Checker checker) {
        this.callback = checker;
    }

    @Override
    public boolean shouldDismiss(DialogFragment dialog, boolean isOperationSucceeded) {
        // The dialog argument is ignored, and only the success flag reaches the checker.
        if (callback != null) {
            return callback.accept(isOperationSucceeded);
        }
        return defaultValue;
    }
}
