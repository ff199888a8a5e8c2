/*
 * Supplies the activity's launch Intent. get() takes the current WebviewActivity and returns
 * WebviewActivityProvidesModule.provideIntent, which is activity.getIntent(). Every flag, URL and
 * title factory in this package reads its value from that Intent.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import com.syverex.la.h5.WebviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentFactory implements Factory<Intent> {
  private final Provider<WebviewActivity> activityProvider;

  public IntentFactory(Provider<WebviewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return provideIntent();
  }

  public static Factory<Intent> create(Provider<WebviewActivity> activityProvider) {
    return new IntentFactory(activityProvider);
  }

  public Intent provideIntent() {
    // If getIntent returns null, this call throws with the given message.
    return Preconditions.checkNotNull(WebviewActivityProvidesModule.provideIntent(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
