/*
 * Contract for sharing back ends, implemented by ShareManager and AbstractShareHandler;
 * onActivityResult2 takes the parameters of Activity.onActivityResult with a Context added in
 * front.
 */
package com.syverex.la.teacher.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syverex.la.teacher.module.share.constants.SharePlatForm;
import com.syverex.la.teacher.module.share.model.ShareModel;

import java.util.List;

public interface ShareProvider {

  void share(Activity activity, ShareModel model, List<SharePlatForm> shareItem, ShareListener shareListener);

  void init(Context context);

  void onActivityResult2(Context context, int requestCode, int resultCode, Intent data);

}
