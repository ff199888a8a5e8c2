/*
 * Adapts a dialog button click into a DismissInterceptor call that reports whether the confirm
 * button was pressed.
 */
package com.syverex.la.teacher.major.modules.update;

import android.support.v4.app.DialogFragment;

import la.syverex.ui.dialog.CommonDialogFragment;
import la.syverex.ui.dialog.DismissInterceptor;

public class UpdateDialogListener implements CommonDialogFragment.ButtonClickListener{

    private DismissInterceptor listener;

    public static final int CONFIRM_BUTTON = 1;

    public UpdateDialogListener(DismissInterceptor listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClick(DialogFragment dialog, int buttonTextResource, int index) {
        dialog.dismissAllowingStateLoss();
        if (listener != null) {
            listener.shouldDismiss(dialog, index == CONFIRM_BUTTON);
        }
    }
}
