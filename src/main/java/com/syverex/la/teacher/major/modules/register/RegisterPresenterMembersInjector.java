/*
 * Writes the two injected fields of a RegisterPresenter: the registration manager and the login
 * repository. The instance form pulls both from its providers on each injectMembers call.
 * RegisterPresenterFactory also uses the static setters after it constructs a presenter.
 */
package com.syverex.la.teacher.major.modules.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;

public final class RegisterPresenterMembersInjector implements MembersInjector<RegisterPresenter> {
    private final Provider<RegisterManager> registerManagerProvider;
    private final Provider<LoginRepository> loginManagerProvider;

    public RegisterPresenterMembersInjector(Provider<RegisterManager> registerManagerProvider, Provider<LoginRepository> loginManagerProvider) {
        this.registerManagerProvider = registerManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<RegisterPresenter> create(Provider<RegisterManager> registerManagerProvider, Provider<LoginRepository> loginManagerProvider) {
        return new RegisterPresenterMembersInjector(registerManagerProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(RegisterPresenter presenter) {
        this.injectFields(presenter);
    }

    public void injectFields(RegisterPresenter presenter) {
        injectRegisterManager(presenter, this.registerManagerProvider.get());
        injectLoginManager(presenter, this.loginManagerProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must stay in the presenter's
     * package.
     */
    public static void injectRegisterManager(RegisterPresenter presenter, RegisterManager mRegisterManager) {
        presenter.mRegisterManager = mRegisterManager;
    }

    public static void injectLoginManager(RegisterPresenter presenter, LoginRepository loginManager) {
        presenter.loginManager = loginManager;
    }
}
