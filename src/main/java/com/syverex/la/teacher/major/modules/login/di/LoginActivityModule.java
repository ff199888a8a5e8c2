/*
 * Registers a Dagger Android injector for LoginActivity. The nested subcomponent is seeded with
 * the activity and built with LoginPresenterModule. Its builder is bound into the activity
 * injector map under the LoginActivity key. When the activity asks for injection, the dispatching
 * injector looks up that key and builds a fresh activity-scoped subcomponent.
 */
package com.syverex.la.teacher.major.modules.login.di;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {

    @ActivityScope
    @Subcomponent(modules = LoginPresenterModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class LoginActivitySubcomponentBuilder
                extends AndroidInjector.Builder<LoginActivity> {
        }
    }

    private LoginActivityModule() {
    }


    /**
     * Registers the subcomponent builder as the injector factory for LoginActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindActivityInjectorFactory(LoginActivitySubcomponent.LoginActivitySubcomponentBuilder builder);

}
