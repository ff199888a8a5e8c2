/*
 * Registers an activity-scoped subcomponent for PushRouterActivity. Its builder is bound into the
 * activity-keyed map of injector factories, so the dispatching injector can inject that activity
 * with the bindings of PushRouterProvidesModule.
 */
package com.syverex.la.teacher.major.modules.push.di;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PushActivityModule.PushActivitySubcomponent.class)
public abstract class PushActivityModule {
  /**
   * The private constructor keeps the module from being instantiated, so it serves only as a
   * holder of bindings.
   */
  private PushActivityModule() { }

  /**
   * Binds the subcomponent builder under the PushRouterActivity key, which is what Dagger looks up
   * when that activity is injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(PushRouterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindPushInjectorFactory(PushActivitySubcomponent.Builder builder);

  /**
   * Everything provided as ActivityScope inside this subcomponent lives once per injected
   * activity.
   */
  @ActivityScope
  @Subcomponent(modules = PushRouterModule.PushRouterProvidesModule.class)
  public interface PushActivitySubcomponent extends AndroidInjector<PushRouterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PushRouterActivity> { }
  }
 }
