package com.syverex.la.teacher.major.modules.push.di;

import com.syverex.la.teacher.major.modules.push.PushContract;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PushView binding. It passes the activity from its provider through the
 * module's providePushView, which returns that activity as the view, and a null result throws
 * through Preconditions.
 */
public final class ProvidePushViewFactory implements Factory<PushContract.PushView> {
  private final PushRouterModule.PushRouterProvidesModule module;

  private final Provider<PushRouterActivity> activityProvider;

  public ProvidePushViewFactory(PushRouterModule.PushRouterProvidesModule module, Provider<PushRouterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PushContract.PushView get() {
    return providePushView();
  }

  public static Factory<PushContract.PushView> create(PushRouterModule.PushRouterProvidesModule module, Provider<PushRouterActivity> activityProvider) {
    return new ProvidePushViewFactory(module, activityProvider);
  }

  /**
   * Every call asks the activity provider again and passes the result through the module.
   */
  public PushContract.PushView providePushView() {
    return Preconditions.checkNotNull(module.providePushView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
