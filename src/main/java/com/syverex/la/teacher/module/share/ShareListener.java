package com.syverex.la.teacher.module.share;

import com.syverex.la.teacher.module.share.constants.ShareApp;

/**
 * 分享框架的回调
 * 配合{@link ShareManager} 一起用
 */
public interface ShareListener {
  // 分享开始
  void onShareStart();

  // 分享结束
  void onShareComplete(boolean isSuccess);

  // 分享出错
  void onShareError();

  // 分享被取消
  void onShareCancel();

  // App没有安装
  void onAppNotInstall(ShareApp app);
}
