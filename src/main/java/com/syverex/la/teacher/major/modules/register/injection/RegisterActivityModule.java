/*
 * Declares the activity-scoped bindings for the register screen and a contributed injector for
 * RegisterActivity that installs them, so the presenter can be handed the activity through its
 * view contract.
 */
package com.syverex.la.teacher.major.modules.register.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.register.RegisterActivity;
import com.syverex.la.teacher.major.modules.register.RegisterContract;
import com.syverex.la.teacher.major.modules.register.RegisterPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RegisterActivityModule {

    @Module
    public abstract class RegisterBindingsModule {
        /**
         * Exposes the injected RegisterActivity itself as the view contract, one instance per
         * activity subcomponent.
         */
        @ActivityScope
        @Binds
        public abstract RegisterContract.RegisterViewContract bindRegisterActivity(RegisterActivity activity);

        @ActivityScope
        @Binds
        public abstract RegisterContract.RegisterPresenterContract bindRegisterPresenter(RegisterPresenter presenter);
    }

    @ActivityScope
    @ContributesAndroidInjector(modules = RegisterBindingsModule.class)
    public abstract RegisterActivity contributeRegisterActivityInjector();

}
