/*
 * Dagger wiring for the push router: an injector contribution for PushRouterActivity, and a
 * provides module that exposes the activity as the view and PushPresenterImpl as the presenter.
 */
package com.syverex.la.teacher.major.modules.push.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.push.PushContract;
import com.syverex.la.teacher.major.modules.push.PushPresenterImpl;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PushRouterModule {
  /**
   * Dagger generates an activity-scoped subcomponent for this method that uses
   * PushRouterProvidesModule.
   */
  @ActivityScope
  @ContributesAndroidInjector(modules = PushRouterProvidesModule.class)
  public abstract PushRouterActivity contributeActivityInjector();

  @Module
  public static class PushRouterProvidesModule {

    /**
     * The activity is itself the view, so the presenter calls back into the injected activity.
     */
    @ActivityScope
    @Provides
    public PushContract.PushView providePushView(PushRouterActivity activity) {
      return activity;
    }

    /**
     * Binds the presenter interface to the injectable implementation. ActivityScope keeps a single
     * presenter per activity subcomponent.
     */
    @ActivityScope
    @Provides
    public PushContract.PushPresenter providePushPresenter(PushPresenterImpl presenter) {
      return presenter;
    }
  }
}
