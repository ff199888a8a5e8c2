/*
 * Declares an activity-scoped injector for LoginActivity through @ContributesAndroidInjector,
 * which has Dagger generate the subcomponent and map binding with LoginPresenterModule.
 */
package com.syverex.la.teacher.major.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.login.LoginActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginActivityProvider {

    @ActivityScope
    @ContributesAndroidInjector(modules = LoginPresenterModule.class)
    public abstract LoginActivity contributeLoginActivity();

}
