/*
 * App-wide entry point for sharing: getInstance lazily creates one ShareManager, and its
 * constructor has the injector fill the share field using the application context. share, init and
 * onActivityResult2 each forward their arguments unchanged to that injected ShareProvider, so the
 * behaviour depends entirely on the binding the injector supplies.
 */
package com.syverex.la.teacher.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.dagger.InjectorHelper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.teacher.module.share.constants.SharePlatForm;
import com.syverex.la.teacher.module.share.model.ShareModel;

import java.util.List;

import javax.inject.Inject;

/**
 * 分享管理类
 */
public class ShareManager implements BroadcastReceiverType, ShareProvider {

  private static volatile ShareManager instance;

  private ShareManager() {
    InjectorHelper.inject(AppContext.getContext(), this);
  }

  public static ShareManager getInstance() {

    // The unlocked first check skips locking once the instance exists; the second check under the
    // lock, together with the volatile field, stops two racing threads from both constructing and
    // injecting a manager.
    if (instance == null) {
      synchronized (ShareManager.class) {
        if (instance == null) {
          instance = new ShareManager();
        }
      }
    }
    return instance;
  }

  @Inject
  ShareProvider share;

  @Override
  public void share(Activity activity, ShareModel model, List<SharePlatForm> shareItem, ShareListener shareListener) {
    share.share(activity, model, shareItem, shareListener);
  }


  @Override
  public void init(Context context) {
    share.init(context);
  }


  @Override
  public void onActivityResult2(Context context, int requestCode, int resultCode, Intent data) {
    share.onActivityResult2(context, requestCode, resultCode, data);

  }
}
