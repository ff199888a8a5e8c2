/*
 * Router injector for ShareActivity: inject() reads the same intent extras as
 * ShareActivity.onCreate, with the same keys and 0 defaults for the ints, and writes them straight
 * into the activity's package-visible fields.
 */
package com.syverex.la.teacher.major.modules.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivityInjector implements ISyringe {
    private SerializationService arouterService;

    @Override
    public void inject(Object target) {
        arouterService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ShareActivity; any other object fails this cast with a
        // ClassCastException.
        ShareActivity substitute = (ShareActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("shareTitle");
        substitute.content = substitute.getIntent().getStringExtra("shareContent");
        substitute.url = substitute.getIntent().getStringExtra("shareUrl");
        substitute.imgUrl = substitute.getIntent().getStringExtra("shareImgUrl");
        substitute.shareType = substitute.getIntent().getIntExtra("shareType", 0);
        substitute.sharePlatform = substitute.getIntent().getIntExtra("sharePlatform", 0);
        substitute.desc = substitute.getIntent().getStringExtra("shareDesc");
        
    }
}
