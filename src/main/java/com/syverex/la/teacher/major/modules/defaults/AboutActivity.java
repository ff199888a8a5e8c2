/*
 * Shows the app's version and lets the user check for updates or open two web pages. When the view
 * is created the activity asks the update presenter for a check. That presenter calls back into
 * the View2 methods here, which show dialogs built by UpdateDialogs, track a download progress
 * dialog and hand the finished file to ApkInstaller. The AboutView side only receives the version
 * string through showVersion. The progressDialog field is the state shared by showDownloading,
 * setDownloadProgress, showInstallDialog and showDownloadFailed.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.common.Checker;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.teacher.base.DialogDismissHandler;
import com.syverex.la.teacher.base.install.ApkInstaller;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdateDialogs;

import java.io.File;

import javax.inject.Inject;

public class AboutActivity extends BaseViewActivity  implements View.OnClickListener, UpdateContract.View2, AboutContract.AboutView{
    @Inject
    AboutContract.AboutPresenter presenter;    @Inject
    UpdateContract.Presenter checkupdatePresenter;
    /**
     * Non-null only between showDownloading and dismissProgress; setDownloadProgress skips updates
     * while it is null.
     */
    private ProgressDialog progressDialog;
    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_about;
    }

    /**
     * versionText and imageNew are assigned only in bindView, so showVersion and showDownloadState
     * rely on bindView having run first.
     */
    TextView versionText;
    View imageNew;

    @Override
    protected int getTitleResId() {
        return R.string.major_title_activity_about;
    }

    @Override
    public void showVersion(String version) {
        versionText.setText(getString(R.string.major_about_version_desc, version));
    }

    @Override
    public void bindView(View parent) {
        super.bindView(parent);
        imageNew = parent.findViewById(R.id.image_new);
        versionText = (TextView) parent.findViewById(R.id.version_txt);
        // All three rows share this activity as their listener, and onClick tells them apart by
        // view id.
        parent.findViewById(R.id.layout_checkupdate).setOnClickListener(this);
        parent.findViewById(R.id.layout_brand).setOnClickListener(this);
        parent.findViewById(R.id.layout_license).setOnClickListener(this);
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // The check made on opening passes true as the second argument, while the row click in
        // onClick passes false; the presenter decides what that difference changes.
        checkupdatePresenter.checkUpdate(false, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_checkupdate) {
            checkupdatePresenter.checkUpdate(false, false);
        } else if (id == R.id.layout_brand) {
            openBrandStory();
        } else if (id == R.id.layout_license) {
            openLicense();
        }
    }

    private void openLicense() {
        AppRouter.openWebPage(this, "file:///android_asset/kkl_user_protocol.html",
                "用户服务协议和隐私政策");
    }

    private void openBrandStory() {
        AppRouter.openWebPage(this, "https://static.example/pub/p/18/01313-1.html?v=3", "品牌故事");
    }

    @Override
    public void showForceUpdateDialog(String msg, Checker checker) {
        // Each dialog is given a new DialogDismissHandler built from the Checker that the
        // presenter passed in.
        UpdateDialogs.showForceUpdateDialog(this,msg,new DialogDismissHandler(checker));
    }

    @Override
    public void showUpdateDialog(String msg, Checker checker) {
        UpdateDialogs.showOptionalUpdateDialog(this,msg,new DialogDismissHandler(checker));
    }

    @Override
    public void showWifiConfirmDialog(Checker checker) {
        UpdateDialogs.showWifiConfirmDialog(this,new DialogDismissHandler(checker));
    }

    @Override
    public void showOfflineDialog(Checker checker) {
        UpdateDialogs.showNetworkErrorDialog(this,new DialogDismissHandler(checker));
    }

    @Override
    public void showDownloading() {
        progressDialog = UpdateDialogs.createDownloadProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void showInstallDialog(boolean b, Checker checker) {
        // The download dialog is closed before the install dialog opens, so it does not stay open
        // underneath it.
        dismissProgress();
        UpdateDialogs.showInstallDialog(this,b,new DialogDismissHandler(checker));
    }

    @Override
    public void installApk(File apk) {
        ApkInstaller.install(this, apk);
    }

    @Override
    public void onUpdateCancelled() {

    }

    @Override
    public void setDownloadProgress(int progress) {
        if (progressDialog != null){
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void showNoUpdate(boolean currentVersion) {
        // Only a false flag shows the up-to-date toast; with true the method does nothing.
        if (!currentVersion) {
            ToastUtil.showResText(R.string.current_version_is_newest);
        }
    }

    @Override
    public void showDownloadState(boolean hasUpdate) {
        // The image_new marker is shown when an update exists and set to GONE otherwise, so it
        // takes no space in the layout.
        imageNew.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDownloadFailed() {
        dismissProgress();
        ToastUtil.showLongResText(R.string.str_update_faile);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field afterwards turns later setDownloadProgress calls into no-ops and
            // lets the next showDownloading create a fresh dialog.
            progressDialog.setCancelable(true);
            progressDialog = null;
        }
    }
}
