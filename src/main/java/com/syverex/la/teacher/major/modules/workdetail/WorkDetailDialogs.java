/*
 * Shows the module's confirmation and notice dialogs through one shared CommonDialogFragment path.
 * Each public method picks button labels, button styles, content text and a click listener, then
 * hands them to showDialog. showDialog first dismisses any visible dialog under the same tag and
 * then shows the new one, so only one dialog from this path is visible at a time. Every listener
 * dismisses its own dialog with state loss allowed.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.teacher.major.R2;

import la.syverex.ui.dialog.CommonDialogFragment;

public class WorkDetailDialogs {
    /**
     * Single tag shared by every dialog here. dismissExistingDialog looks it up to find the
     * previous dialog and replace it.
     */
    private static final String DIALOG_TAG = "dialog";
    public static void showRushJobDialog(FragmentManager fragmentManager, View.OnClickListener clickLsn) {
        // The label and style arrays run in parallel: cancel gets style 1 and confirm gets style
        // 2.
        showDialog(fragmentManager, new int[]{R2.string.dialog_btn_cancel, R2.string.dialog_btn_confirm}, new int[]{1, 2},
                AppContext.getString(R2.string.rush_job_remind_content), new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int btnId, int position) {
                        dialog.dismissAllowingStateLoss();
                        // btnId is compared against the button's string resource, so only the
                        // confirm button reaches the caller's listener, and it passes a null View.
                        if (btnId == R2.string.dialog_btn_confirm) {
                            clickLsn.onClick(null);
                        }
                    }
                });
    }

    public static void showSpecialWorkDialog(FragmentManager fragmentManager) {
        showDialog(fragmentManager, new int[]{R2.string.i_know}, new int[]{2},
                AppContext.getString(R2.string.special_work_item_content), new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int btnId, int position) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
    }
    public static void showContentDialog(FragmentManager fragmentManager, String content) {
        showDialog(fragmentManager, new int[]{R2.string.i_know}, new int[]{2},
                content, new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int btnId, int position) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * The dialog is built cancelable, so the user can also close it without pressing any button.
     */
    private static void showDialog(FragmentManager fragmentManager, int[] buttonResIds, int[] buttonStates, String content, CommonDialogFragment.ButtonClickListener btnClickLsn) {
        dismissExistingDialog(fragmentManager);
        new CommonDialogFragment.Builder()
                .contentText(content)
                .cancelable(true)
                .buttons(buttonResIds)
                .buttonStyles(buttonStates)
                .build()
                .setButtonListener(btnClickLsn)
                .show(fragmentManager, DIALOG_TAG);
    }

    /**
     * Only a visible DialogFragment under the tag is dismissed. A null lookup fails the instanceof
     * check, so nothing happens when no dialog exists.
     */
    private static void dismissExistingDialog(FragmentManager fragmentManager) {
        Fragment dialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (dialog != null && dialog instanceof DialogFragment) {
            DialogFragment df = (DialogFragment) dialog;
            if (df.isVisible()) {
                df.dismissAllowingStateLoss();
            }
        }
    }
}
