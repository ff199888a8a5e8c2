/*
 * Wires RegisterActivity into dagger-android injection: an activity-scoped subcomponent, built
 * with RegisterBindingsModule's view and presenter bindings, is declared here, and its builder is
 * bound into the activity injector factory map under RegisterActivity.class so the framework can
 * find it when the activity is injected.
 */
package com.syverex.la.teacher.major.modules.register.injection;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.register.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegisterActivityInjectorModule.RegisterActivitySubcomponent.class)
public abstract class RegisterActivityInjectorModule {

    /**
     * Never instantiated; the module only declares abstract bindings and the subcomponent.
     */
    private RegisterActivityInjectorModule() {
        
    }

    @ActivityScope
    @Subcomponent(modules = RegisterActivityModule.RegisterBindingsModule.class)
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Builder
        abstract class RegisterActivitySubcomponentBuilder extends AndroidInjector.Builder<RegisterActivity>{}
    }

    @Binds
    @IntoMap
    @ActivityKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorFactory(RegisterActivitySubcomponent.RegisterActivitySubcomponentBuilder builder);

}
