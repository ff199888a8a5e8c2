/*
 * ShareProvider backed by the Umeng SDK. The constructor reads the Umeng app key from manifest
 * meta-data, initializes Umeng and registers the WeChat, QQ and Weibo credentials from
 * ShareConfig. share builds a ShareAction with the text and either a web link or an image. It then
 * maps the app's platform enum to Umeng media for the board's display list. Finally it opens the
 * share board with listeners that report back to ShareListener. onActivityResult2 forwards
 * activity results to Umeng so its platform callbacks can be delivered.
 */
package com.syverex.la.module.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.teacher.module.share.ShareListener;
import com.syverex.la.teacher.module.share.ShareProvider;
import com.syverex.la.teacher.module.share.constants.SharePlatForm;
import com.syverex.la.teacher.module.share.model.ShareConfig;
import com.syverex.la.teacher.module.share.model.ShareModel;
import com.syverex.la.teacher.module.share.model.entity.ShareImageEntity;
import com.syverex.la.teacher.module.share.model.entity.ShareLinkEntity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

public class UmengShareHandler implements ShareProvider {

    /**
     * Returns "" when the package is not found or has no meta-data bundle; Bundle.getString
     * returns null when the bundle lacks the key.
     */
    private String readMetaValue(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log2.verbose(e, "get meta value error");
        }
        return value;
    }

    public UmengShareHandler(Context context, @NonNull ShareConfig config) {
        String appKey = readMetaValue(context, "UMENG_APPKEY");
        UMConfigure.setLogEnabled(config.logEnabled);
        // Initializes Umeng with the channel "umeng" and the phone device type; the app key may be
        // "" or null as read above.
        UMConfigure.init(context, appKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(config.weixinAppId, config.weixinAppId);
        PlatformConfig.setQQZone(config.qqAppId, config.qqAppId);
        // Weibo needs a key, a secret and a redirect url, all taken from the config.
        PlatformConfig.setSinaWeibo(config.weiboAppKey, config.weiboAppSecret, config.weiboRedirectUrl);
    }

    @Override
    public void init(Context context) {
        UMShareAPI.get(context).release();
    }

    @Override
    public void share(Activity context, ShareModel shareModel, List<SharePlatForm> platForms, ShareListener listener) {
        ShareAction shareAction = new ShareAction(context);

        // With a null model no text or media is attached.
        if (shareModel != null) {
            shareAction.withText(shareModel.getText()); //分享文字
            ShareLinkEntity linkEntity = shareModel.getLinkShare();
            // A link entity takes precedence, and the image entity is used only when there is no
            // link.
            if (linkEntity != null) {
                UMWeb web = new UMWeb(linkEntity.getLinkUrl());
                web.setDescription(linkEntity.getDescription());
                //缩略图
                web.setThumb(createImage(context, linkEntity.getThumb()));
                web.setTitle(linkEntity.getTitle());
                shareAction.withMedia(web);//分享连接
            } else {
                ShareImageEntity shareImageEntity = shareModel.getImgShare();
                UMImage image = createImage(context, shareImageEntity);
                // When createImage finds no source, no media is attached; otherwise the image also
                // serves as its own thumbnail.
                if (image != null) {
                    image.setTitle(shareImageEntity.getTitle());
                    image.setDescription(shareImageEntity.getDescription());
                    image.setThumb(image);
                    shareAction.withMedia(image);
                }
            }
        }

        // With null platForms the display list is not set. Enum values without a case are skipped,
        // and a platform listed twice is added twice.
        if (platForms != null) {
            List<SHARE_MEDIA> platList = new ArrayList<>();
            for (SharePlatForm platForm : platForms) {
                switch (platForm) {
                    case wechat_friend:
                        platList.add(SHARE_MEDIA.WEIXIN);
                        break;
                    case wechat_friend_circle:
                        platList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case qq_friend:
                        platList.add(SHARE_MEDIA.QQ);
                        break;
                    case qq_zone:
                        platList.add(SHARE_MEDIA.QZONE);
                        break;
                    case sina_weibo:
                        platList.add(SHARE_MEDIA.SINA);
                        break;
                }
            }
            shareAction.setDisplayList(platList.toArray(new SHARE_MEDIA[platList.size()]));
        }

        // Closing the board reaches ShareListener as onShareCancel through ShareDismissListener;
        // platform outcomes go through ShareResultListener.
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setOnDismissListener(new ShareDismissListener(listener));
        shareAction.setCallback(new ShareResultListener(listener))
                .open(shareBoardConfig);
    }

    /**
     * The image source is chosen in order: file, then url, then resource id, with -1 meaning no
     * resource. For example, an entity with both a url and a resource id uses the url. The method
     * returns null when the entity is null or has no source.
     */
    private UMImage createImage(Context context, ShareImageEntity imageEntity) {
        UMImage image = null;
        if (imageEntity != null) {
            if (imageEntity.getFile() != null) {
                image = new UMImage(context, imageEntity.getFile());
                image.setTitle(imageEntity.getTitle());
                image.setDescription(imageEntity.getDescription());
            } else if (imageEntity.getImgUrl() != null) {
                image = new UMImage(context, imageEntity.getImgUrl());
                image.setTitle(imageEntity.getTitle());
                image.setDescription(imageEntity.getDescription());
            } else if (imageEntity.getResId() != -1) {
                image = new UMImage(context, imageEntity.getResId());
                image.setTitle(imageEntity.getTitle());
                image.setDescription(imageEntity.getDescription());
            }
        }
        return image;
    }

    @Override
    public void onActivityResult2(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
