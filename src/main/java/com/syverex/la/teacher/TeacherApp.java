/*
 * Application subclass filling BaseApplication's hooks. preInit sets debug flags from BuildConfig
 * and configures Log2, initComponent builds the Dagger component and injects this app, and
 * postInit enables vector drawables from resources.
 */
package com.syverex.la.teacher;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.syverex.la.framework.base.BaseApplication;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.printer.ChunkedPrinter;
import com.syverex.la.kernal.log.printer.FormattedPrinter;
import com.syverex.la.kernal.log.printer.Printer;

public class TeacherApp extends BaseApplication {
  @Override protected void preInit() {
    DebugState.setDebuggable(BuildConfig.DEBUG);
    DebugState.setDebugForced(BuildConfig.LOG_ENABLED);
    Log2.builder().setTag("kt-").setMethodCount(2).setShowThread(true).setPrinters(new Printer[]{new ChunkedPrinter(), new FormattedPrinter(this)});
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex.install comes after super.attachBaseContext so that classes in secondary dex files
    // can be loaded by the code that runs afterwards.
    MultiDex.install(this);
  }

  @Override public void initComponent() {
    DaggerTeacherComponent.create().inject(this);
  }

  @Override protected void postInit() {
    super.postInit();
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }
}
