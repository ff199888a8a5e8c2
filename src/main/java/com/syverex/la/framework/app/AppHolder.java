/*
 * Holds the app context facade and an optional layout factory provider, both filled by dependency
 * injection, and exposes the most recently constructed holder through a static accessor.
 */
package com.syverex.la.framework.app;

import android.support.annotation.Nullable;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactoryProvider;

import javax.inject.Inject;

public class AppHolder {

  private static AppHolder instance;

  @Nullable
  @Inject
  public LayoutFactoryProvider layoutInflaterFactoryCreator;

  @Inject
  public AppContext appInterface;

  /**
   * The constructor registers itself as the shared instance, so getInstance returns null until
   * injection has built one.
   */
  @Inject
  AppHolder() {
    instance = this;
  }

  public static AppHolder getInstance() {
    return instance;
  }
}
