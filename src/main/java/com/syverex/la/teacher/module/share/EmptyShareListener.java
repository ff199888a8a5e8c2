/*
 * Implements all five ShareListener callbacks with empty bodies, so passing it to a share call
 * turns every start, result, error, cancel and not-installed event into a no-op.
 */
package com.syverex.la.teacher.module.share;

import com.syverex.la.teacher.module.share.constants.ShareApp;

/**
 * 空实现
 */
public class EmptyShareListener implements ShareListener {
  @Override
  public void onShareStart() {
  }

  @Override
  public void onShareComplete(boolean isSuccess) {
  }

  @Override
  public void onShareError() {
  }

  @Override
  public void onShareCancel() {
  }

  @Override
  public void onAppNotInstall(ShareApp app) {
  }
}
