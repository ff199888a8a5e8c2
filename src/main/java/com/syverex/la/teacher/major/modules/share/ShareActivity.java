/*
 * Share screen that carries a request from extras to ShareManager: share() packs title, content,
 * links, type and platform into extras, onCreate reads them back, and once the window is attached
 * init() turns them into a ShareModel and a platform list and hands both to the ShareManager
 * singleton, with this activity as listener. Every ShareListener outcome except onShareStart
 * finishes the activity, as do a tap on the decor view, an invalid request and any resume after
 * the first. Activity results are forwarded to ShareManager.
 */
package com.syverex.la.teacher.major.modules.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.teacher.module.share.ShareListener;
import com.syverex.la.teacher.module.share.ShareManager;
import com.syverex.la.teacher.module.share.constants.ShareApp;
import com.syverex.la.teacher.module.share.constants.SharePlatForm;
import com.syverex.la.teacher.module.share.model.ShareModel;

import java.util.List;

@Keep
@Route(path = "/major/share")
public class ShareActivity extends FragmentActivity implements View.OnClickListener, ShareListener {

    @Autowired(name = "shareTitle")
    String title;
    @Autowired(name = "shareContent")
    String content;
    @Autowired(name = "shareUrl")
    String url;
    @Autowired(name = "shareImgUrl")
    String imgUrl;
    @Autowired(name = "shareDesc")
    String desc;

    /**
     * 0 builds a link share, 1 an image share and 2 a content-only share; any other value is
     * rejected in init().
     */
    @Autowired(name = "shareType")
    int shareType = 0;

    /**
     * 0 selects SharePlatForm.all and 1 SharePlatForm.friends; any other value ends the activity.
     */
    @Autowired(name = "sharePlatform")
    int sharePlatform = 0;

    /**
     * Null until the first onResume; once set it stays true, so every later resume finishes the
     * screen.
     */
    private Boolean hasShow;

    public static void share(Context context,String shareTitle, String shareContent, String shareUrl, String shareImageUrl, int shareType, int sharePlatform, String description) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareContent", shareContent);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareImgUrl", shareImageUrl);
        bundle.putInt("shareType", shareType);
        bundle.putInt("sharePlatform", sharePlatform);
        bundle.putString("shareDesc", description);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Reads the extras directly, so the fields are filled even without router injection; a
        // missing int extra yields 0, which means a link share to all platforms.
        title = intent.getStringExtra("shareTitle");
        content = intent.getStringExtra("shareContent");
        url = intent.getStringExtra("shareUrl");
        imgUrl = intent.getStringExtra("shareImgUrl");
        shareType = intent.getIntExtra("shareType", 0);
        sharePlatform = intent.getIntExtra("sharePlatform", 0);
        desc = intent.getStringExtra("shareDesc");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sharing starts only after the window is attached; a click that reaches the decor view,
        // outside any child that consumes it, closes the screen.
        init();
        getWindow().getDecorView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void init(){
        ShareModel shareModel = null;

        switch (shareType){
            case 2:
                shareModel = ShareModel.buildShare().setContent(content).build();
                break;
            case 1:
                // Example: shareType 1 with imgUrl null or empty logs, calls onShareError and
                // finishes without sharing.
                if (TextUtils.isEmpty(imgUrl)){
                    Log2.info("图片分享时，图片的地址不能为空", shareType);
                    onShareError();
                    return;
                }
                shareModel = ShareModel.buidImgShare(imgUrl)
                        .setDesc(desc).setTitle(title).setContent(content).build();
                break;
            case 0:
                if (TextUtils.isEmpty(url)){
                    Log2.info("图片分享时，图片的地址不能为空", shareType);
                    onShareError();
                    return;
                }
                shareModel = ShareModel.buildLinkShare(url).setImgUrl(imgUrl).setDesc(desc).setTitle(title).setContent(content)
                        .build();
                break;
        }

        // Reached with null when shareType is outside 0 to 2, for example 3.
        if (shareModel == null) {
            Log2.info("分享类型不支持，shareType=%d", shareType);
            onShareError();
            return;
        }

        List<SharePlatForm> sharePlatForms = null;
        switch (sharePlatform){
            case 0:
                sharePlatForms = SharePlatForm.all;
                break;
            case 1:
                sharePlatForms = SharePlatForm.friends;
                break;
        }

        // The isEmpty check also covers a platform constant that holds no entries.
        if (sharePlatForms == null || sharePlatForms.isEmpty()) {
            Log2.info("分享渠道不支持，sharePlatform=%d", sharePlatform);
            onShareError();
            return;
        }

        ShareManager.getInstance().share(this, shareModel, sharePlatForms, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows creation; any later one, such as coming back from a share
        // target, closes the screen.
        if (hasShow == null){
            hasShow = true;
        } else if (hasShow) {
            finish();
        }
    }

    @Override
    public void onShareComplete(boolean isSuccess) {
        Log2.verbose("share onShareComplete isSuccess: %s", isSuccess);
        // Reports RESULT_OK to the caller whether or not isSuccess is true.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShareError() {
        Log2.verbose("onShareError");
        finish();
    }

    @Override
    public void onShareCancel() {
        Log2.verbose("onShareCancel");
        finish();
    }

    @Override
    public void onShareStart() {
        Log2.verbose("share start");
    }

    @Override
    public void onAppNotInstall(ShareApp shareApp) {
        ToastUtil.showText("您没有安装" + shareApp.getAppName());
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities launched during sharing reach ShareManager only through this
        // forwarding.
        ShareManager.getInstance().onActivityResult2(this, requestCode, resultCode, data);
    }
}
