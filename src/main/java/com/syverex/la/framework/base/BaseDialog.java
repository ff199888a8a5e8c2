/*
 * Base for dialogs that drops the window title and binds views with ButterKnife. onCreate requests
 * FEATURE_NO_TITLE before the parent's onCreate runs, because window features must be requested
 * before content is set.
 */
package com.syverex.la.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

public abstract class BaseDialog extends com.syverex.la.kernal.lf.base.BaseDialog {

  public BaseDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindView(View view) {
    // Binds the annotated fields of this dialog against the given view.
    ButterKnife.bind(this, view);
  }
}
