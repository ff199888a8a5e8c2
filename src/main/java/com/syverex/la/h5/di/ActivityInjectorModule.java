/*
 * Registers a factory for ActivitySubcomponent in Dagger's Android injector map, keyed by
 * WebviewActivity. An injection request for that activity is then served by an @ActivityScope
 * subcomponent whose bindings come from WebviewActivityProvidesModule.
 */
package com.syverex.la.h5.di;

import android.app.Activity;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =  ActivityInjectorModule.ActivitySubcomponent.class)
public abstract class ActivityInjectorModule {

    /**
     * The constructor is private because Dagger only reads this module's abstract binding and
     * never creates an instance.
     */
    private ActivityInjectorModule() {}

    @Binds
    @IntoMap
    @ActivityKey(WebviewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindActivityInjectorFactory(ActivitySubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent(modules = WebviewActivityProvidesModule.class)
    public interface ActivitySubcomponent extends AndroidInjector<WebviewActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebviewActivity> {
        }
    }
}
