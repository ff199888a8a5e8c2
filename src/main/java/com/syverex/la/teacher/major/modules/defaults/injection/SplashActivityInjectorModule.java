/*
 * Registers a Dagger subcomponent for SplashActivity. bindFactory places the subcomponent's
 * builder in the activity-keyed map of injector factories, so a dispatching injector can look it
 * up by SplashActivity's class and build an ActivityScope graph from SplashModule. The private
 * constructor blocks subclassing.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActivityInjectorModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityInjectorModule {

  private SplashActivityInjectorModule() {
  }


  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      SplashActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = {SplashModule.class})
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // Receives the SplashActivity being injected, which SplashModule binds to three view
    // interfaces.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
    }
  }
}
