/*
 * Registers a Dagger subcomponent for FeedbackActivity. bindFactory places the subcomponent's
 * builder in the activity-keyed map of injector factories, so a dispatching injector can look it
 * up by FeedbackActivity's class and build an ActivityScope graph from FeedbackModule. The private
 * constructor blocks subclassing.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.class)
public abstract class FeedbackActivityInjectorModule {

  private FeedbackActivityInjectorModule() {
  }


  @Binds
  @IntoMap
  @ActivityKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      FeedbackActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = {FeedbackModule.class})
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    // Receives the FeedbackActivity instance, which FeedbackModule binds as the feedback view.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {
    }
  }
}
