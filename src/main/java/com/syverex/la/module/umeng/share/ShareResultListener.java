/*
 * Adapts Umeng share callbacks to the app's ShareListener. Start, success and cancel are forwarded
 * when the listener is non-null. An error whose message contains "2008" on QQ, WeChat, WeChat
 * Moments or Sina is reported as onAppNotInstall for the matching app. Every other error ends in
 * onShareError.
 */
package com.syverex.la.module.umeng.share;

import com.syverex.la.teacher.module.share.ShareListener;
import com.syverex.la.teacher.module.share.constants.ShareApp;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
    private ShareListener listener;

    public ShareResultListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (listener != null) {
            listener.onShareStart();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (listener != null) {
            // Success is always reported as true; the media argument is not passed on.
            listener.onShareComplete(true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (throwable != null) {
            String msg = throwable.getMessage();
            // Matching is by substring, so any message containing "2008" enters the switch.
            if (msg != null && msg.contains("2008")) {
                // Media without a case, such as QZONE, fall out of the switch and are reported
                // through onShareError.
                switch (share_media) {
                    case QQ:
                        listener.onAppNotInstall(ShareApp.qq);
                        return;
                    case WEIXIN:
                        listener.onAppNotInstall(ShareApp.wechat);
                        return;
                    // Both WeChat targets map to the same ShareApp.wechat value.
                    case WEIXIN_CIRCLE:
                        listener.onAppNotInstall(ShareApp.wechat);
                        return;
                    case SINA:
                        listener.onAppNotInstall(ShareApp.sina_weibo);
                        return;
                }
            }
        }
        if (listener != null) {
            listener.onShareError();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (listener != null) {
            listener.onShareCancel();
        }
    }
}
