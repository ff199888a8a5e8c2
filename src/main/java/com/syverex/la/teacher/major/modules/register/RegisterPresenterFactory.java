/*
 * Builds RegisterPresenter instances for dependency injection. The view goes in through the
 * constructor, and the manager and repository are then written into fields through
 * RegisterPresenterMembersInjector. Each get call takes fresh values from the three providers and
 * returns a new presenter.
 */
package com.syverex.la.teacher.major.modules.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    private final Provider<RegisterContract.RegisterViewContract> viewProvider;
    private final Provider<RegisterManager> registerManagerProvider;
    private final Provider<LoginRepository> loginManagerProvider;

    public RegisterPresenterFactory(Provider<RegisterContract.RegisterViewContract> viewProvider, Provider<RegisterManager> registerManagerProvider, Provider<LoginRepository> loginManagerProvider) {
        this.viewProvider = viewProvider;
        this.registerManagerProvider = registerManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public RegisterPresenter get() {
        return this.createPresenter();
    }

    public static Factory<RegisterPresenter> create(Provider<RegisterContract.RegisterViewContract> viewProvider, Provider<RegisterManager> registerManagerProvider, Provider<LoginRepository> loginManagerProvider) {
        return new RegisterPresenterFactory(viewProvider, registerManagerProvider, loginManagerProvider);
    }

    /**
     * Calls only the constructor, so the manager and repository fields stay null until something
     * injects them, unlike in createPresenter.
     */
    public static RegisterPresenter newInstance(RegisterContract.RegisterViewContract view) {
        return new RegisterPresenter(view);
    }

    public RegisterPresenter createPresenter() {
        // Fields are set after construction, so the constructor cannot use mRegisterManager or
        // loginManager.
        RegisterPresenter presenter = new RegisterPresenter(this.viewProvider.get());
        RegisterPresenterMembersInjector.injectRegisterManager(presenter, this.registerManagerProvider.get());
        RegisterPresenterMembersInjector.injectLoginManager(presenter, this.loginManagerProvider.get());
        return presenter;
    }
}
