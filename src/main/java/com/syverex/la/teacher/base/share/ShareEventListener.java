/*
 * Default share callbacks. Start and completion are only logged. An error, a cancel or a missing
 * target app each show a toast: "share error", "share cancelled", or the app name followed by "not
 * installed".
 */
package com.syverex.la.teacher.base.share;

import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.teacher.module.share.ShareListener;
import com.syverex.la.teacher.module.share.constants.ShareApp;

public class ShareEventListener implements ShareListener{
    @Override
    public void onShareComplete(boolean isSuccess) {
        Log2.verbose("share onShareComplete isSuccess: %s", isSuccess);
    }

    @Override
    public void onShareError() {
        ToastUtil.showText("分享错误");
    }

    @Override
    public void onShareCancel() {
        ToastUtil.showText("分享取消");
    }

    @Override
    public void onShareStart() {
        Log2.verbose("share start");
    }

    @Override
    public void onAppNotInstall(ShareApp shareApp) {
        ToastUtil.showText(shareApp.getAppName() + "应用未安装");
    }
}
