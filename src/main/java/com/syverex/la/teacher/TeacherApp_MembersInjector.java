/*
 * Injects TeacherApp's dependencies. It keeps one Provider per dependency, and each injectMembers
 * call reads every provider once and hands the value to a static setter that stores it on the
 * given app. Nothing here caches, so whether a value is shared across injections depends on how
 * each Provider is scoped. injectFields does the work and may be called directly.
 */
package com.syverex.la.teacher;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.lf.base.ContainerInjector;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceLocator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherApp_MembersInjector implements MembersInjector<TeacherApp> {
  // Source of the ServiceLocator, the only dependency stored through ContainerInjector rather than
  // BaseApplicationMembersInjector.
  private final Provider<ServiceLocator> injectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  // Injector for BroadcastReceiverType instances; its value is stored through
  // setInjectAbleInjector.
  private final Provider<DispatchingAndroidInjector<BroadcastReceiverType>> receiverInjectorProvider;

  // Supplies a ConfigSource, which injectFields passes to setNowEnv.
  private final Provider<ConfigSource> frameworkProvider;

  // Supplies the AppHolder passed to setDaggerHelper.
  private final Provider<AppHolder> settingsProvider;

  // Supplies the InitTask set passed to setInits as one Set; an empty set is passed along as is.
  private final Provider<Set<InitTask>> handlersProvider;

  public TeacherApp_MembersInjector(Provider<ServiceLocator> injectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiverType>> receiverInjectorProvider,
      Provider<ConfigSource> frameworkProvider, Provider<AppHolder> settingsProvider,
      Provider<Set<InitTask>> handlersProvider) {
    this.injectorProvider = injectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.receiverInjectorProvider = receiverInjectorProvider;
    this.frameworkProvider = frameworkProvider;
    this.settingsProvider = settingsProvider;
    this.handlersProvider = handlersProvider;
  }

  // Equivalent to the constructor, taking the same eight providers in the same order.
  public static MembersInjector<TeacherApp> create(Provider<ServiceLocator> injectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiverType>> receiverInjectorProvider,
      Provider<ConfigSource> frameworkProvider, Provider<AppHolder> settingsProvider,
      Provider<Set<InitTask>> handlersProvider) {  
    return new TeacherApp_MembersInjector(injectorProvider, activityInjectorProvider, serviceInjectorProvider, fragmentInjectorProvider, receiverInjectorProvider, frameworkProvider, settingsProvider, handlersProvider);
  }

  @Override
  public void injectMembers(TeacherApp instance) {
    injectFields(instance);
  }

  // Calls get on each provider in field order, so any provider that builds its value lazily does
  // so now. If one get throws, the setters after it are not reached and the app is left partly
  // injected.
  public void injectFields(TeacherApp instance) {
    ContainerInjector.setContainer(instance, injectorProvider.get());
    BaseApplicationMembersInjector.setActivityInjector(instance, activityInjectorProvider.get());
    BaseApplicationMembersInjector.setServiceInjector(instance, serviceInjectorProvider.get());
    BaseApplicationMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseApplicationMembersInjector.setInjectAbleInjector(instance, receiverInjectorProvider.get());
    BaseApplicationMembersInjector.setNowEnv(instance, frameworkProvider.get());
    BaseApplicationMembersInjector.setDaggerHelper(instance, settingsProvider.get());
    BaseApplicationMembersInjector.setInits(instance, handlersProvider.get());
  }
}
