/*
 * Supplies the optional FileChooserCallback. get() reads the current WebviewActivity and the
 * needSupportFileChoose flag and passes both to WebviewActivityProvidesModule.provideViewHelper.
 * That method returns an H5FileChooser for the activity when the flag is true and null when it is
 * false. The flag comes from NeedSupportFileChooseFactory, so it defaults to true when the launch
 * Intent has no such extra.
 */
package com.syverex.la.h5.di;

import android.support.annotation.Nullable;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewHelperFactory implements Factory<FileChooserCallback> {
  private final Provider<WebviewActivity> activityProvider;

  private final Provider<Boolean> needSupportFileChooseProvider;

  public ViewHelperFactory(
      Provider<WebviewActivity> activityProvider,
      Provider<Boolean> needSupportFileChooseProvider) {
    this.activityProvider = activityProvider;
    this.needSupportFileChooseProvider = needSupportFileChooseProvider;
  }

  @Nullable
  @Override
  public FileChooserCallback get() {
    return provideViewHelper();
  }

  public static Factory<FileChooserCallback> create(
      Provider<WebviewActivity> activityProvider,
      Provider<Boolean> needSupportFileChooseProvider) {
    return new ViewHelperFactory(activityProvider, needSupportFileChooseProvider);
  }

  @Nullable
  public FileChooserCallback provideViewHelper() {
    // booleanValue() unboxes the flag before the call. Null output is allowed by @Nullable, so
    // unlike the non-null factories there is no checkNotNull, and a false flag reaches callers as
    // null.
    return WebviewActivityProvidesModule.provideViewHelper(activityProvider.get(), needSupportFileChooseProvider.get().booleanValue());
  }
}
