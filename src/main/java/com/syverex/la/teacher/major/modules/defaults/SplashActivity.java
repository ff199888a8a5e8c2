/*
 * Start-up screen that runs an update check behind a permission request and then moves on to the
 * guide page. onViewCreated2 calls i(), which packs the activity and a join point into a
 * SplashMethodClosure. It hands that closure, with the @Permission annotation on i, to
 * PermissionManager; the closure's run calls checkUpdateBody, which starts the update check. The
 * update presenter answers through the View2 methods, and both showNoUpdate and onUpdateCancelled
 * ask the splash presenter to skip ahead. The navigation callbacks start GuidePageActivity and
 * finish this activity.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.common.Checker;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.permission.Permission;
import com.syverex.la.kernal.permission.PermissionManager;
import com.syverex.la.teacher.base.DialogDismissHandler;
import com.syverex.la.teacher.base.install.ApkInstaller;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.defaults.guide.GuidePageActivity;
import com.syverex.la.teacher.major.modules.login.AccountContract;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdateDialogs;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

public class SplashActivity extends BaseViewActivity implements UpdateContract.View2,
        SplashContract.SplashViewContract,
        AccountContract.LoginUserView{
    /**
     * Built once in the static initializer and reused for every join point made in i().
     */
    private static JoinPoint.StaticPart checkPermissionsJoinPoint = null;
    private static Annotation permissionAnnotation;
    @Inject
    UpdateContract.Presenter checkUpdatePresenter;
    @Inject
    SplashContract.SplashPresenterContract presenter;
    @Inject
    AccountContract.LoginUserPresenter mUserPresenter;

    static {
        // Runs when the class loads, so checkPermissionsJoinPoint is ready before any call to i().
        initJoinPoints();
    }

    // Join point metadata for the permission-checked method i()
    private static void initJoinPoints() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        // Describes i() by name, declaring class and void return type, with no parameters; makeJP
        // in i() builds each call's join point from it.
        checkPermissionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "i", "com.syverex.la.teacher.major.modules.defaults.SplashActivity", "", "", "", "void"), 59);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_splash;
    }


    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // Each start of the screen goes through the permission path in i() rather than calling
        // checkUpdateBody directly.
        i();
    }

    static final void checkUpdateBody(SplashActivity activity, JoinPoint joinPoint) {
        // Starts the update check with both flags true. It is called from SplashMethodClosure.run,
        // and the join point argument is not used.
        activity.checkUpdatePresenter.checkUpdate(true, true);
    }


    // Runs checkUpdateBody once the permission manager has the required permissions
    @Permission({"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void i() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkPermissionsJoinPoint, this, this);
            PermissionManager permissionManager = PermissionManager.getInstance();
            // The order matters: SplashMethodClosure.run reads index 0 as the activity and index 1
            // as the join point.
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashMethodClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = SplashActivity.permissionAnnotation;
            // The annotation is looked up by reflection only while the static field is null; after
            // that the cached value is reused.
            if (annotation == null) {
                annotation = SplashActivity.class.getDeclaredMethod("i").getAnnotation(Permission.class);
                SplashActivity.permissionAnnotation = annotation;
            }
            permissionManager.requestPermissions(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave i() without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. Result 0 goes through the permission path again;
        // any other result shows a toast and closes the screen.
        if (requestCode == 1) {
            if (resultCode == 0) {
                i();
            } else {
                ToastUtil.showText("缺乏必要权限");
                finish();
            }
        }
    }

    @Override
    public void showForceUpdateDialog(String msg, Checker checker) {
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
        // Replaces any earlier reference with a new dialog; setDownloadProgress writes to
        // whichever dialog this field holds.
        progressDialog = UpdateDialogs.createDownloadProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void showInstallDialog(boolean b, Checker checker) {
        // Closes the download dialog before the install dialog is shown.
        dismissProgress();
        UpdateDialogs.showInstallDialog(this,b,new DialogDismissHandler(checker));
    }

    @Override
    public void installApk(File file) {
        ApkInstaller.install(this,file);
    }

    @Override
    public void setDownloadProgress(int progress) {
        if (progressDialog != null){
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void showDownloadState(boolean downloading) {
    }

    @Override
    public void showDownloadFailed() {
        dismissProgress();
        ToastUtil.showLongResText(R.string.str_update_faile);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.setCancelable(true);
            // Null marks that no dialog is open, which turns later progress updates into no-ops.
            progressDialog = null;
        }
    }

    @Override
    public void showNoUpdate(boolean currentVersion) {
        // Whatever the flag, having no update asks the splash presenter to move on;
        // onUpdateCancelled does the same.
        presenter.skipSplash();
    }

    @Override
    public void onUpdateCancelled() {
        presenter.skipSplash();
    }

    @Override
    public void navigateToHome() {
        // Both navigation callbacks open GuidePageActivity and then finish this activity, so it
        // does not remain on the back stack.
        startActivity(new Intent(this, GuidePageActivity.class));
        finish();
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(this,GuidePageActivity.class));
        finish();
    }

    @Override
    public void onSplashSkipped() {
        // Asks the login presenter to show progress with a null message and both flags false.
        this.mUserPresenter.showProgress(null, false, false);
    }
    private ProgressDialog progressDialog;

    @Override
    public void onLoginSucceeded() {
        // Login and registration both lead to navigateNext(true) on the splash presenter.
        presenter.navigateNext(true);
    }

    @Override
    public void onRegisterSucceeded() {
        presenter.navigateNext(true);
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is rethrown unchanged without any
     * throws clause being required. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void showErrorDialog(String msg, boolean cancelable) {
        showTip(msg, cancelable);
    }

    @Override
    public void setRlHidden(boolean hidden) {
        setVisible(hidden);
    }
}
