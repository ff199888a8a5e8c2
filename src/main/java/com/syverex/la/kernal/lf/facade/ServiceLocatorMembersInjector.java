/*
 * Dagger MembersInjector for ServiceLocator. It holds one Provider per injected service, and
 * injectMembers pulls a value from each and writes it into the locator through the static inject
 * methods. ServiceLocatorFactory.create calls the same static methods, so both paths assign the
 * same seven fields the same way. They write package-private fields directly, which is why this
 * class sits in the facade package.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.constants2.TaskScheduler;
import la.syverex.config.CompositeConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceLocatorMembersInjector implements MembersInjector<ServiceLocator> {
  private final Provider<ImageDisplayLoader> imageLoaderProvider;
  private final Provider<TaskScheduler> taskSchedulerProvider;
  private final Provider<HttpExecutor> httpSchedulerProvider;
  private final Provider<EventDispatcher> eventManagerProvider;
  private final Provider<JsonConverter> parseProvider;
  private final Provider<PreferenceStore> spSchedulerProvider;
  private final Provider<CompositeConfig> configProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ServiceLocatorMembersInjector(
      Provider<ImageDisplayLoader> imageLoaderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HttpExecutor> httpSchedulerProvider,
      Provider<EventDispatcher> eventManagerProvider,
      Provider<JsonConverter> parseProvider,
      Provider<PreferenceStore> spSchedulerProvider,
      Provider<CompositeConfig> configProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.httpSchedulerProvider = httpSchedulerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.parseProvider = parseProvider;
    this.spSchedulerProvider = spSchedulerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static constructor that mirrors ServiceLocatorFactory.create and takes the providers in the
   * same order.
   */
  public static MembersInjector<ServiceLocator> create(
      Provider<ImageDisplayLoader> imageLoaderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HttpExecutor> httpSchedulerProvider,
      Provider<EventDispatcher> eventManagerProvider,
      Provider<JsonConverter> parseProvider,
      Provider<PreferenceStore> spSchedulerProvider,
      Provider<CompositeConfig> configProvider) {
    return new ServiceLocatorMembersInjector(imageLoaderProvider, taskSchedulerProvider, httpSchedulerProvider, eventManagerProvider, parseProvider, spSchedulerProvider, configProvider);
  }

  @Override
  public void injectMembers(ServiceLocator instance) {
    // The order matches ServiceLocatorFactory.create. If a provider throws, the fields after it
    // stay unassigned while the earlier ones stay set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTaskScheduler(instance, taskSchedulerProvider.get());
    injectHttpScheduler(instance, httpSchedulerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectParse(instance, parseProvider.get());
    injectPreferenceStore(instance, spSchedulerProvider.get());
    injectConfigProvider(instance, configProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null clears the service. Facades that check
   * for null then read it again on later calls.
   */
  public static void injectImageLoader(ServiceLocator instance, ImageDisplayLoader imageDisplayLoader) {
    instance.imageDisplayLoader = imageDisplayLoader;
  }

  public static void injectTaskScheduler(ServiceLocator instance, TaskScheduler taskScheduler) {
    instance.taskScheduler = taskScheduler;
  }

  public static void injectHttpScheduler(ServiceLocator instance, HttpExecutor httpScheduler) {
    instance.httpScheduler = httpScheduler;
  }

  public static void injectEventManager(ServiceLocator instance, EventDispatcher eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectParse(ServiceLocator instance, JsonConverter parse) {
    instance.parse = parse;
  }

  public static void injectPreferenceStore(ServiceLocator instance, PreferenceStore defaultSpSecheduler) {
    // Fills defaultSpSecheduler, the field PrefsFacade reads.
    instance.defaultSpSecheduler = defaultSpSecheduler;
  }

  public static void injectConfigProvider(ServiceLocator instance, CompositeConfig defaultConfigProvider) {
    // Fills defaultConfigProvider, the field ConfigFacade reads.
    instance.defaultConfigProvider = defaultConfigProvider;
  }
}
