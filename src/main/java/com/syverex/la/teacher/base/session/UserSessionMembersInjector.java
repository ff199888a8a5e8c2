/*
 * Sets UserSession's package-private userManager field from a Provider. injectMembers goes through
 * injectSession, which calls the provider on every injection, so whether instances are shared
 * depends on that provider's binding. The static injectUserManager writes the field directly,
 * which works because this class is in UserSession's package.
 */
package com.syverex.la.teacher.base.session;

import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSessionMembersInjector implements MembersInjector<UserSession> {
    private final Provider<UserModel> userManagerProvider;

    public UserSessionMembersInjector(Provider<UserModel> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<UserSession> create(Provider<UserModel> userManagerProvider) {
        return new UserSessionMembersInjector(userManagerProvider);
    }

    @Override
    public void injectMembers(UserSession instance) {
        injectSession(instance);
    }

    public void injectSession(UserSession instance) {
        injectUserManager(instance, userManagerProvider.get());
    }

    public static void injectUserManager(UserSession instance, UserModel userManager) {
        instance.userManager = userManager;
    }
}
