/*
 * An Activity whose two onCreate overloads only forward to the framework, adding no layout or
 * logic; the PersistableBundle overload runs only for activities configured to persist across
 * reboots.
 */
package com.syverex.la.teacher.module.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

/**
 * 分享Acitivity
 */
public class ShareActivity extends Activity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
