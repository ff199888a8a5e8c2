// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * One share: its text and media, the platforms offered and the callback. open() shows the share
 * board, a list of the platforms; picking one shares to it (no network: the share succeeds when
 * the platform is configured in PlatformConfig and there is content to share) and reports
 * onStart, then onResult or onError. The board then closes, which the board config's dismiss
 * listener hears, as it does when the board is closed without a pick.
 */
public class ShareAction {

    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;
    private AlertDialog board;
    private boolean released;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final PopupWindow.OnDismissListener dismissListener = config == null ? null : config.getOnDismissListener();
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        board = new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .create();
        board.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UMShareAPI.get(activity).closed(ShareAction.this);
                if (!released && dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        UMShareAPI.get(activity).opened(this);
        board.show();
    }

    private void share(SHARE_MEDIA platform) {
        if (released || callback == null) {
            return;
        }
        callback.onStart(platform);
        String error = null;
        if (!PlatformConfig.isConfigured(platform)) {
            error = platform + " has no app id in PlatformConfig";
        } else if (media == null && TextUtils.isEmpty(text)) {
            error = "nothing to share: no text and no media";
        } else if (media != null && TextUtils.isEmpty(media.toUrl())) {
            error = "nothing to share: the " + (media instanceof UMWeb ? "link has no URL" : "image has no source");
        }
        if (error == null) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(error));
        }
    }

    /** Closes the board, if open, and drops the callbacks. */
    void release() {
        released = true;
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }
}
