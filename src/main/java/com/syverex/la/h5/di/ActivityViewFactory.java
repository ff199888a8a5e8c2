/*
 * Supplies the WebviewContract.View2 view. Each get() takes the current WebviewActivity from
 * activityProvider and returns what WebviewActivityProvidesModule.provideActivityView gives back,
 * which is the activity itself.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityViewFactory implements Factory<WebviewContract.View2> {
  private final Provider<WebviewActivity> activityProvider;

  public ActivityViewFactory(Provider<WebviewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebviewContract.View2 get() {
    return provideActivityView();
  }

  public static Factory<WebviewContract.View2> create(Provider<WebviewActivity> activityProvider) {
    return new ActivityViewFactory(activityProvider);
  }

  public WebviewContract.View2 provideActivityView() {
    // checkNotNull turns a null result into an exception with this message, because the provides
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(WebviewActivityProvidesModule.provideActivityView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
