/*
 * Dagger Factory for ServiceLocator. It keeps one Provider per service, and each create builds a
 * new ServiceLocator and fills its seven fields through the members injector's static setters.
 * Because the constructor publishes itself as ServiceLocator.instance, every get or create
 * replaces the object the facades see.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.constants2.TaskScheduler;
import la.syverex.config.CompositeConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceLocatorFactory implements Factory<ServiceLocator> {
  private final Provider<ImageDisplayLoader> imageLoaderProvider;
  private final Provider<TaskScheduler> taskSchedulerProvider;
  private final Provider<HttpExecutor> httpSchedulerProvider;
  private final Provider<EventDispatcher> eventManagerProvider;
  private final Provider<JsonConverter> parseProvider;
  private final Provider<PreferenceStore> spSchedulerProvider;
  private final Provider<CompositeConfig> configProvider;

  /**
   * The providers are stored, not called, so no service is built until create runs.
   */
  public ServiceLocatorFactory(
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

  @Override
  public ServiceLocator get() {
    // Each call builds a fresh, fully injected locator; nothing is cached here.
    return create();

  }

  public ServiceLocator create() {
    // The constructor already sets ServiceLocator.instance, so the facades can see this object
    // while the lines below are still assigning its fields.
    ServiceLocator instance = new ServiceLocator();
    // Each provider's get is called once per create, in a fixed order: image loader, task
    // scheduler, HTTP executor, event dispatcher, JSON converter, preference store, config.
    ServiceLocatorMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ServiceLocatorMembersInjector.injectTaskScheduler(instance, taskSchedulerProvider.get());
    ServiceLocatorMembersInjector.injectHttpScheduler(instance, httpSchedulerProvider.get());
    ServiceLocatorMembersInjector.injectEventManager(instance, eventManagerProvider.get());
    ServiceLocatorMembersInjector.injectParse(instance, parseProvider.get());
    ServiceLocatorMembersInjector.injectPreferenceStore(instance, spSchedulerProvider.get());
    ServiceLocatorMembersInjector.injectConfigProvider(instance, configProvider.get());
    return instance;
  }

  public static Factory<ServiceLocator> create(
      Provider<ImageDisplayLoader> imageLoaderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HttpExecutor> httpSchedulerProvider,
      Provider<EventDispatcher> eventManagerProvider,
      Provider<JsonConverter> parseProvider,
      Provider<PreferenceStore> spSchedulerProvider,
      Provider<CompositeConfig> configProvider) {
    // Only wraps the providers; no ServiceLocator is built until get or create is called on the
    // result.
    return new ServiceLocatorFactory(imageLoaderProvider, taskSchedulerProvider, httpSchedulerProvider, eventManagerProvider, parseProvider, spSchedulerProvider, configProvider);
  }

  public static ServiceLocator newInstance() {
    // Bypasses injection: the returned locator's seven service fields stay null, yet it still
    // becomes ServiceLocator.instance.
    return new ServiceLocator();
  }
}
