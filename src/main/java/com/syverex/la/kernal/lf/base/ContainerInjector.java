/*
 * Dagger members injector for LfApplication: injectMembers takes a ServiceLocator from the
 * provider on each call and writes it straight into the application's package-private container
 * field, which is why this class has to stay in the same package as LfApplication.
 */
package com.syverex.la.kernal.lf.base;

import com.syverex.la.kernal.lf.facade.ServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerInjector implements MembersInjector<LfApplication> {
    private final Provider<ServiceLocator> containerProvider;

    public ContainerInjector(Provider<ServiceLocator> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public void injectMembers(LfApplication instance) {
        setContainer(instance, containerProvider.get());
    }

    public static MembersInjector<LfApplication> create(
            Provider<ServiceLocator> containerProvider) {
        return new ContainerInjector(containerProvider);
    }

    public static void setContainer(
            LfApplication instance, ServiceLocator container) {
        instance.container = container;
    }
}
