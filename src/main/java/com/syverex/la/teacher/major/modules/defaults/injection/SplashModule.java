/*
 * Maps the splash screen's interfaces within one ActivityScope graph. SplashActivity is bound
 * three times, as splash view, update view and login-user view. SplashPresenter, UpdatePresenter
 * and AccountPresenter fill the matching presenter interfaces. Those presenter bindings back the
 * three presenter providers that SplashActivityMembersInjector reads, and scoping gives one shared
 * instance of each per activity.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;
import com.syverex.la.teacher.major.modules.defaults.SplashContract;
import com.syverex.la.teacher.major.modules.defaults.SplashPresenter;
import com.syverex.la.teacher.major.modules.login.AccountPresenter;
import com.syverex.la.teacher.major.modules.login.AccountContract;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @ActivityScope
    @Binds
    public abstract SplashContract.SplashViewContract bindSplashView(SplashActivity activity);

    @ActivityScope
    @Binds
    public abstract SplashContract.SplashPresenterContract bindSplashPresenter(SplashPresenter presenter);

    @ActivityScope
    @Binds
    public abstract UpdateContract.Presenter bindUpdatePresenter(UpdatePresenter presenter);

    @ActivityScope
    @Binds
    public abstract UpdateContract.View2 bindUpdateView(SplashActivity activity);

    @ActivityScope
    @Binds
    public abstract AccountContract.LoginUserView bindLoginUserView(SplashActivity activity);

    @ActivityScope
    @Binds
    public abstract AccountContract.LoginUserPresenter bindLoginUserPresenter(AccountPresenter presenter);

}
