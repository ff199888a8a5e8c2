/*
 * Binds the login screen's contract interfaces to concrete types inside the activity-scoped
 * subcomponent. AccountPresenter and LoginPresenterImpl serve the two presenter contracts, and the
 * injected LoginActivity instance serves both view contracts.
 */
package com.syverex.la.teacher.major.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.syverex.la.teacher.major.modules.login.LoginContract;
import com.syverex.la.teacher.major.modules.login.AccountPresenter;
import com.syverex.la.teacher.major.modules.login.LoginPresenterImpl;
import com.syverex.la.teacher.major.modules.login.AccountContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginPresenterModule {
    @ActivityScope
    @Binds
    public abstract AccountContract.LoginUserPresenter bindLoginPresenter(AccountPresenter loginPresenter);

    @ActivityScope
    @Binds
    public abstract LoginContract.LoginPresenter bindLoginContractView(LoginPresenterImpl loginPresenter);

    /**
     * Both view bindings resolve to the one activity the subcomponent was seeded with, so each
     * presenter receives that same instance.
     */
    @ActivityScope
    @Binds
    public abstract LoginContract.LoginView bindLoginActivityView(LoginActivity loginActivity);

    @ActivityScope
    @Binds
    public abstract AccountContract.LoginUserView bindLoginActivity(LoginActivity loginActivity);

}
