/*
 * Builds a new SplashPresenter on each get call, passing it the view taken from the supplied
 * provider; create is a static shorthand for the constructor.
 */
package com.syverex.la.teacher.major.modules.defaults;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
	private final Provider<SplashContract.SplashViewContract> viewProvider;

	public SplashPresenterFactory(Provider<SplashContract.SplashViewContract> viewProvider) {
		this.viewProvider = viewProvider;
	}

	@Override
	public SplashPresenter get() {
		return createPresenter();
	}

	public SplashPresenter createPresenter() {
		// Nothing is cached here, so repeated calls yield separate presenters unless the caller
		// wraps this factory in a scoping provider.
		return new SplashPresenter(viewProvider.get());
	}

	public static Factory<SplashPresenter> create(Provider<SplashContract.SplashViewContract> viewProvider) {
		return new SplashPresenterFactory(viewProvider);
	}

}
