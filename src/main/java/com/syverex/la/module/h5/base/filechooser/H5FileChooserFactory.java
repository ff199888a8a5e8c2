/*
 * Creates a new H5FileChooser on every get() call, passing the activity from activityProvider, so
 * each chooser keeps its own callbacks and camera file.
 */
package com.syverex.la.module.h5.base.filechooser;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5FileChooserFactory implements Factory<H5FileChooser> {
  private final Provider<FragmentActivity> activityProvider;

  public H5FileChooserFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public H5FileChooser get() {
    return new H5FileChooser(activityProvider.get());
  }

  /**
   * Static entry point that wraps the provider without calling it.
   */
  public static Factory<H5FileChooser> create(Provider<FragmentActivity> activityProvider) {
    return new H5FileChooserFactory(activityProvider);
  }
}
