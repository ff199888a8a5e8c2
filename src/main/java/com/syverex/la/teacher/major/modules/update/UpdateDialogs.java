/*
 * Static builders for each dialog the update flow shows: wifi warning, forced and optional update
 * prompts, network error, download progress and install prompt. The confirm-or-cancel dialogs
 * share UpdateDialogListener, which decides by button index. The forced-update and install dialogs
 * use inline listeners that decide by the clicked button's text resource instead. Each dialog is
 * shown on the activity's support fragment manager under the same tag.
 */
package com.syverex.la.teacher.major.modules.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.teacher.major.R;

import la.syverex.ui.dialog.CommonDialogFragment;
import la.syverex.ui.dialog.DismissInterceptor;

public class UpdateDialogs {

    /**
     * Cancel is listed before confirm; UpdateDialogListener treats index 1 as confirm, so the
     * listed order fixes which button reports true.
     */
    public static void showWifiConfirmDialog(FragmentActivity activity, DismissInterceptor listener) {

        new CommonDialogFragment.Builder().title("温馨提示")
                                          .buttons(R.string.dialog_btn_cancel, R.string.dialog_btn_confirm)
                                          .contentText("当前环境为非WIFI网络，更新将消耗你的流量，确定下载更新？")
                                          .buttonStyles(
                                                  1,
                                                  1)
                                          .build()
                .setButtonListener(new UpdateDialogListener(listener))
                .show(activity.getSupportFragmentManager(), "tag");
    }

    /**
     * Offers only one button and cannot be cancelled, so the user can leave only by pressing
     * update; remark is shown followed by a fixed notice.
     */
    public static void showForceUpdateDialog(FragmentActivity activity,String remark,
            final DismissInterceptor listener) {
        new CommonDialogFragment.Builder().title("发现新版本").buttons(R.string.dialog_btn_update_now)
                .contentText(remark + "\n\n新版本为强制更新,必须要更新之才能继续使用学乐园哦~")
                .buttonStyles(
                        1)
                .cancelable(false)
                .build()
                .setButtonListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int buttonTextResource, int index) {
                        // Compares the text resource rather than the index; with only the update
                        // button present, any click reports true. The listener runs before the
                        // dialog is dismissed.
                        listener.shouldDismiss(dialog, buttonTextResource == R.string.dialog_btn_update_now);
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .show(activity.getSupportFragmentManager(), "tag");
    }

    /**
     * Not cancellable, so the dialog ends only through a button; "later" sits at index 0 and
     * "update now" at index 1, which UpdateDialogListener reports as confirm.
     */
    public static void showOptionalUpdateDialog(FragmentActivity activity,String remark,
            final DismissInterceptor listener) {

        new CommonDialogFragment.Builder().title("发现新版本")
                .buttons(R.string.dialog_btn_update_later, R.string.dialog_btn_update_now)
                .contentText(remark)
                .buttonStyles(
                        1,
                        1)
                .cancelable(false)
                .build()
                .setButtonListener(new UpdateDialogListener(listener))
                .show(activity.getSupportFragmentManager(), "tag");
    }

    /**
     * The dialog is returned unshown; the caller shows it and feeds it progress.
     */
    public static ProgressDialog createDownloadProgressDialog(Activity activity) {
        ProgressDialog downloaderDialog = new ProgressDialog(
                activity);
        downloaderDialog.setTitle(AppContext.getString(R.string.setting_softwaretitle));
        downloaderDialog.setMessage(AppContext.getString(R.string.setting_softwaredowninfo));
        // Horizontal style with a max of 100 matches the 0–100 percent values the presenter
        // computes.
        downloaderDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancellable, so back presses cannot hide it while the download runs.
        downloaderDialog.setCancelable(false);
        // An empty number format hides the "current/max" text and leaves only the bar and
        // percentage.
        downloaderDialog.setProgressNumberFormat("");
        downloaderDialog.setMax(100);
        return downloaderDialog;
    }

    /**
     * Same button layout and confirm rule as the wifi dialog, with a network-error message.
     */
    public static void showNetworkErrorDialog(FragmentActivity activity,DismissInterceptor listener) {
        new CommonDialogFragment.Builder().title("温馨提示") .buttons(R.string.dialog_btn_cancel, R.string.dialog_btn_confirm)
                .contentText("当前网络不佳，请先设置网络")
                .buttonStyles(
                        1,
                        1)
                .build()
                .setButtonListener(new UpdateDialogListener(listener))
                .show(activity.getSupportFragmentManager(), "tag");
    }

    /**
     * Forced installs get a single install button; otherwise cancel comes first and install
     * second.
     */
    public static void showInstallDialog(FragmentActivity activity, boolean forceUpdate,
            final DismissInterceptor listener) {
        int[] buttons = forceUpdate ? new int[]{R.string.dialog_btn_install_now} :
                                new int[]{R.string.dialog_btn_cancel_install, R.string
                                        .dialog_btn_install_now
                                };
        // The style array is sized to match the button array for each case.
        int[] styles = forceUpdate ? new int[]{
                1
        } : new int[]{
                1,
                1
        };
        new CommonDialogFragment.Builder().title("温馨提示").buttons(buttons)
                .contentText("安装包已经下载完毕")
                .buttonStyles(styles)
                .build()
                .setButtonListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int buttonTextResource, int index) {
                        // True only when the install button was pressed; cancel reports false. The
                        // listener runs before the dialog is dismissed.
                        listener.shouldDismiss(dialog, buttonTextResource == R.string.dialog_btn_install_now);
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .show(activity.getSupportFragmentManager(), "tag");
    }
}
