/*
 * Adds an X5Initializer at singleton scope into the multibound Set<InitTask>. It also declares an
 * @ActivityScope injector for WebviewActivity that takes its bindings from
 * WebviewActivityProvidesModule.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.x5.X5Initializer;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.lf.init.InitTask;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

@Module
public abstract class WebviewActivityModule {
    @Provides
    @IntoSet
    @Singleton
    public static InitTask provideService(){
        return new X5Initializer();
    }


    /**
     * This abstract method has no body; Dagger reads only its annotations to build the activity
     * injector.
     */
    @ContributesAndroidInjector(modules = WebviewActivityProvidesModule.class)
    @ActivityScope
    public abstract WebviewActivity contributeActivityInjector() ;
}
