/*
 * Fills the dependencies of a RegisterActivity after it is created: the fragment dispatching
 * injector goes into two base-class slots and the register presenter into the activity's own
 * field. The constructor and create only store providers. Nothing is fetched until injectMembers
 * runs, and each injection asks the providers again.
 */
package com.syverex.la.teacher.major.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private final Provider<RegisterContract.RegisterPresenterContract> presenterProvider;

    public RegisterActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<RegisterContract.RegisterPresenterContract> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<RegisterContract.RegisterPresenterContract> presenterProvider) {
        return new RegisterActivityMembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity activity) {
        this.injectFields(activity);
    }

    public void injectFields(RegisterActivity activity) {
        // The provider is asked once for each base-class slot; whether both calls return the same
        // instance depends on the provider.
        BaseActivityMembersInjector.injectDispatchingFragmentInjector(activity, this.androidInjectorProvider.get());
        BaseViewActivityMembersInjector.setDispatchingAndroidInjector(activity, this.androidInjectorProvider.get());
        injectPresenter(activity, this.presenterProvider.get());
    }

    /**
     * Static, so callers can set the presenter without an injector instance. It writes the
     * package-private field directly, which ties this class to the activity's package.
     */
    public static void injectPresenter(RegisterActivity activity, RegisterContract.RegisterPresenterContract mPresenter) {
        activity.mPresenter = mPresenter;
    }
}
