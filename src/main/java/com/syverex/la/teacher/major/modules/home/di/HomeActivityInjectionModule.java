/*
 * Registers a HomeActivity injector with dagger.android. It binds the HomeActivitySubcomponent
 * builder into the activity-keyed map of injector factories under HomeActivity.class, and that
 * subcomponent takes its bindings from HomeActivityBindingModule at activity scope.
 */
package com.syverex.la.teacher.major.modules.home.di;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * HomeActivity 模块注入
 */

@dagger.Module(subcomponents= HomeActivityInjectionModule.HomeActivitySubcomponent.class)
public abstract class HomeActivityInjectionModule {
    /**
     * Private so the module cannot be subclassed; Dagger needs no instance because every binding
     * here is abstract.
     */
    private HomeActivityInjectionModule(){

    }

    /**
     * HomeInjectorModule.bindHomeActivity contributes the same HomeActivity key, so one component
     * must not install both modules, or Dagger reports a duplicate map key.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHomeActivityInjectorFactory(HomeActivitySubcomponent.HomeActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent(modules = HomeActivityBindingModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity>{
        @Subcomponent.Builder
        abstract class HomeActivitySubcomponentBuilder extends AndroidInjector.Builder<HomeActivity>{

        }
    }
}
