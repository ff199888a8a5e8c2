/*
 * Registers a Dagger subcomponent for AboutActivity. bindFactory puts the subcomponent's builder
 * into the activity-keyed map of injector factories, so a dispatching injector can find it by
 * AboutActivity's class. That injector then builds an ActivityScope graph from AboutModule. The
 * private constructor blocks subclassing.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AboutActivityInjectorModule.AboutActivitySubcomponent.class)
public abstract class AboutActivityInjectorModule {

  private AboutActivityInjectorModule() {
  }


  @Binds
  @IntoMap
  @ActivityKey(AboutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      AboutActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = {AboutModule.class})
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    // The builder receives the AboutActivity being injected, which AboutModule then binds to its
    // view interfaces.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
    }
  }
}
