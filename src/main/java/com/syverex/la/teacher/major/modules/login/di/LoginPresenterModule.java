package com.syverex.la.teacher.major.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.syverex.la.teacher.major.modules.login.LoginContract;
import com.syverex.la.teacher.major.modules.login.LoginPresenter;
import com.syverex.la.teacher.major.modules.login.LoginPresenterImpl;
import com.syverex.la.teacher.major.modules.login.LoginUserContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginPresenterModule {
    @ActivityScope
    @Binds
    public abstract LoginUserContract.LoginUserPresenter bindLoginPresenter(LoginPresenter loginPresenter);

    @ActivityScope
    @Binds
    public abstract LoginContract.LoginPresenter bindLoginContractView(LoginPresenterImpl loginPresenter);

    @ActivityScope
    @Binds
    public abstract LoginContract.LoginView bindLoginActivityView(LoginActivity loginActivity);

    @ActivityScope
    @Binds
    public abstract LoginUserContract.LoginUserView bindLoginActivity(LoginActivity loginActivity);

}
