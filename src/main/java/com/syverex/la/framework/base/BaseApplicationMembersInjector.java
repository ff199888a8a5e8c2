package com.syverex.la.framework.base;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.dagger.DaggerHelper;
import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.lf.base.ContainerInjector;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.lf.init.InitTask;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Sets every injected member of BaseApplication from its provider. The fields are written
 * directly, so they must stay visible within this package, and renaming one breaks the setter that
 * writes it.
 */
public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<ServiceLocator> componentProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiverType>> injectAbleInjectorProvider;

  private final Provider<ConfigSource> nowEnvProvider;

  private final Provider<DaggerHelper> daggerHelperProvider;

  private final Provider<Set<InitTask>> initsProvider;

  public BaseApplicationMembersInjector(
      Provider<ServiceLocator> componentProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiverType>> injectAbleInjectorProvider,
      Provider<ConfigSource> nowEnvProvider,
      Provider<DaggerHelper> daggerHelperProvider,
      Provider<Set<InitTask>> initsProvider) {
    this.componentProvider = componentProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.injectAbleInjectorProvider = injectAbleInjectorProvider;
    this.nowEnvProvider = nowEnvProvider;
    this.daggerHelperProvider = daggerHelperProvider;
    this.initsProvider = initsProvider;
  }

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<ServiceLocator> componentProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiverType>> injectAbleInjectorProvider,
      Provider<ConfigSource> nowEnvProvider,
      Provider<DaggerHelper> daggerHelperProvider,
      Provider<Set<InitTask>> initsProvider) {
    return new BaseApplicationMembersInjector(componentProvider, activityInjectorProvider, serviceInjectorProvider, fragmentInjectorProvider, injectAbleInjectorProvider, nowEnvProvider, daggerHelperProvider, initsProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectApplication(instance);
  }

  /**
   * Each provider's get() runs exactly once per injection, in the order below. The container is
   * set before any field, so code reached from ContainerInjector.setContainer on first injection
   * still sees every field unassigned.
   */
  public void injectApplication(BaseApplication instance) {
    ContainerInjector.setContainer(instance, componentProvider.get());
    setActivityInjector(instance, activityInjectorProvider.get());
    setServiceInjector(instance, serviceInjectorProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
    setInjectAbleInjector(instance, injectAbleInjectorProvider.get());
    setNowEnv(instance, nowEnvProvider.get());
    setDaggerHelper(instance, daggerHelperProvider.get());
    // The set from the provider is stored by reference. Whatever it holds, including no tasks at
    // all, becomes the application's init tasks.
    setInits(instance, initsProvider.get());
  }

  /**
   * These static setters each write one field with no checks, so a null argument leaves that field
   * null.
   */
  public static void setActivityInjector(
      BaseApplication instance, DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void setServiceInjector(
      BaseApplication instance, DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void setFragmentInjector(
      BaseApplication instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void setInjectAbleInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<BroadcastReceiverType> dispatchingInjectAble) {
    instance.dispatchingInjectAble = dispatchingInjectAble;
  }

  public static void setNowEnv(BaseApplication instance, ConfigSource nowEnv) {
    instance.nowEnv = nowEnv;
  }

  public static void setDaggerHelper(BaseApplication instance, DaggerHelper daggerHelper) {
    instance.daggerHelper = daggerHelper;
  }

  public static void setInits(BaseApplication instance, Set<InitTask> inits) {
    instance.inits = inits;
  }
}
