/*
 * Builds one object graph for the teacher application and hands its parts to the TeacherApp,
 * Activities, Fragments and two plain objects. initialize() wires the root providers in dependency
 * order; most are wrapped in DoubleCheck, so each is built on first use and then shared by
 * everything below it. inject(TeacherApp) installs a service container, an app holder, init tasks
 * and class-keyed dispatchers whose values hand out subcomponent builders. A dispatcher seeds the
 * matching builder with the object to inject and builds a subcomponent, which binds that object as
 * its own view and injects presenters into it. Inner classes are non-static, so every subcomponent
 * reads the same root providers.
 */
package com.syverex.la.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactoryProvider;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.framework.base.BaseViewActivityMembersInjector;
import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.app.AppHolderFactory;
import com.syverex.la.framework.app.AppHolderMembersInjector;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivity_MembersInjector;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.WebviewPresenter;
import com.syverex.la.h5.WebviewPresenter_Factory;
import com.syverex.la.h5.di.ActivityInjectorModule;
import com.syverex.la.h5.di.ActivityViewFactory;
import com.syverex.la.h5.di.AutoSetTitleFactory;
import com.syverex.la.h5.di.DefaultTitleFactory;
import com.syverex.la.h5.di.DispatcherFactory;
import com.syverex.la.h5.di.FragmentInjectorModule;
import com.syverex.la.h5.di.FragmentViewFactory;
import com.syverex.la.h5.di.IntentFactory;
import com.syverex.la.h5.di.IsFromBroadCastFactory;
import com.syverex.la.h5.di.MainPluginFactory;
import com.syverex.la.h5.di.NeedSupportFileChooseFactory;
import com.syverex.la.h5.di.NeedTokenFactory;
import com.syverex.la.h5.di.PresenterFactory;
import com.syverex.la.h5.di.SendBackEventFactory;
import com.syverex.la.h5.di.ServiceFactory;
import com.syverex.la.h5.di.ShowHeadFactory;
import com.syverex.la.h5.di.UrlFactory;
import com.syverex.la.h5.di.ViewHelperFactory;
import com.syverex.la.h5.di.WebViewBridgeFactory;
import com.syverex.la.kernal.eventbus.EventDispatcher;
import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.http.HttpInterceptor;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.lf.base.ContainerInjector;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.lf.facade.ServiceLocatorFactory;
import com.syverex.la.kernal.lf.facade.ServiceLocatorMembersInjector;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.plugins.image.GlideImageLoader;
import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;
import com.syverex.la.kernal.plugins.okhttp3.CookieStore;
import com.syverex.la.kernal.constants2.TaskScheduler;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.module.h5.base.H5PresenterFactory;
import com.syverex.la.module.h5.base.WebContract;
import com.syverex.la.module.h5.base.WebPresenter;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.WebviewFragmentMembersInjector;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;
import com.syverex.la.module.h5.base.dagger.FragmentBundleFactory;
import com.syverex.la.module.h5.base.dagger.NeedSendBackEventFactory;
import com.syverex.la.module.h5.base.dagger.NeedSetTokenToUrlFactory;
import com.syverex.la.module.h5.base.dagger.UrlArgumentFactory;
import com.syverex.la.module.h5.base.scheme.ThirdPartyIntentResolver;
import com.syverex.la.teacher.base.di.TeacherModule;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.base.model.user.UserModelFactory;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.base.session.UserSessionMembersInjector;
import com.syverex.la.teacher.di.AppModule;
import com.syverex.la.teacher.di.ApplicationFactory;
import com.syverex.la.teacher.di.ConfigFactory;
import com.syverex.la.teacher.di.ContextFactory;
import com.syverex.la.teacher.di.EventBusFactory;
import com.syverex.la.teacher.di.EventSetFactory;
import com.syverex.la.teacher.di.FrameworkFactory;
import com.syverex.la.teacher.di.GlideLoaderFactory;
import com.syverex.la.teacher.di.HttpFactoryProvider;
import com.syverex.la.teacher.di.HttpServiceFactory;
import com.syverex.la.teacher.di.ImageLoaderFactory;
import com.syverex.la.teacher.di.JsonSerializerFactory;
import com.syverex.la.teacher.di.NetworkModule;
import com.syverex.la.teacher.di.NullableFrameworkFactory;
import com.syverex.la.teacher.di.OkHttpAdapterFactory;
import com.syverex.la.teacher.di.OkHttpClientFactory;
import com.syverex.la.teacher.di.OkHttpPluginFactory;
import com.syverex.la.teacher.di.ResourceFactory;
import com.syverex.la.teacher.di.SharedPreferencesFactory;
import com.syverex.la.teacher.di.UtilModule;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.defaults.AboutContract;
import com.syverex.la.teacher.major.modules.defaults.AboutPresenterImpl;
import com.syverex.la.teacher.major.modules.defaults.AboutPresenterImpl_Factory;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.defaults.FeedbackContract;
import com.syverex.la.teacher.major.modules.defaults.FeedbackManager;
import com.syverex.la.teacher.major.modules.defaults.FeedbackManager_Factory;
import com.syverex.la.teacher.major.modules.defaults.FeedbackPresenterImpl;
import com.syverex.la.teacher.major.modules.defaults.FeedbackPresenterImpl_Factory;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;
import com.syverex.la.teacher.major.modules.defaults.SplashActivityMembersInjector;
import com.syverex.la.teacher.major.modules.defaults.SplashContract;
import com.syverex.la.teacher.major.modules.defaults.SplashPresenter;
import com.syverex.la.teacher.major.modules.defaults.SplashPresenterFactory;
import com.syverex.la.teacher.major.modules.defaults.injection.AboutActivityInjectorModule;
import com.syverex.la.teacher.major.modules.defaults.injection.FeedbackActivityInjectorModule;
import com.syverex.la.teacher.major.modules.defaults.injection.SplashActivityInjectorModule;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.home.HomeActivityContract;
import com.syverex.la.teacher.major.modules.home.HomeActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.home.HomeMineContract;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.home.HomeMinePresenter;
import com.syverex.la.teacher.major.modules.home.HomeMinePresenter_Factory;
import com.syverex.la.teacher.major.modules.home.HomePresenter;
import com.syverex.la.teacher.major.modules.home.HomePresenter_Factory;
import com.syverex.la.teacher.major.modules.home.di.HomeActivityInjectionModule;
import com.syverex.la.teacher.major.modules.home.di.HomeMineInjectionModule;
import com.syverex.la.teacher.major.modules.home.di.WorkListContentInjectionModule;
import com.syverex.la.teacher.major.modules.home.di.WorkListLayoutInjectionModule;
import com.syverex.la.teacher.major.modules.login.AccountContract;
import com.syverex.la.teacher.major.modules.login.AccountPresenter;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.syverex.la.teacher.major.modules.login.LoginActivityMembersInjector;
import com.syverex.la.teacher.major.modules.login.LoginContract;
import com.syverex.la.teacher.major.modules.login.LoginPresenterFactory;
import com.syverex.la.teacher.major.modules.login.LoginPresenterImpl;
import com.syverex.la.teacher.major.modules.login.di.LoginActivityModule;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepositoryFactory;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListActivity;
import com.syverex.la.teacher.major.modules.message.MessageListActivityMembersInjector;
import com.syverex.la.teacher.major.modules.message.MessageListAdapter;
import com.syverex.la.teacher.major.modules.message.MessageListContract;
import com.syverex.la.teacher.major.modules.message.MessageListPresenter;
import com.syverex.la.teacher.major.modules.message.MessageListPresenterFactory;
import com.syverex.la.teacher.major.modules.message.MessageListPresenterImpl;
import com.syverex.la.teacher.major.modules.message.MessageListPresenterImpl_Factory;
import com.syverex.la.teacher.major.modules.message.MessageManager;
import com.syverex.la.teacher.major.modules.message.MessageManager_Factory;
import com.syverex.la.teacher.major.modules.message.di.MessageListActivityInjector;
import com.syverex.la.teacher.major.modules.push.PushContract;
import com.syverex.la.teacher.major.modules.push.PushPresenterFactory;
import com.syverex.la.teacher.major.modules.push.PushPresenterImpl;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity;
import com.syverex.la.teacher.major.modules.push.PushRouterActivityMembersInjector;
import com.syverex.la.teacher.major.modules.push.di.ProvidePushPresenterFactory;
import com.syverex.la.teacher.major.modules.push.di.ProvidePushViewFactory;
import com.syverex.la.teacher.major.modules.push.di.PushActivityModule;
import com.syverex.la.teacher.major.modules.push.di.PushRouterModule;
import com.syverex.la.teacher.major.modules.register.RegisterActivity;
import com.syverex.la.teacher.major.modules.register.RegisterActivityMembersInjector;
import com.syverex.la.teacher.major.modules.register.RegisterContract;
import com.syverex.la.teacher.major.modules.register.RegisterManager;
import com.syverex.la.teacher.major.modules.register.RegisterManagerFactory;
import com.syverex.la.teacher.major.modules.register.RegisterPresenter;
import com.syverex.la.teacher.major.modules.register.RegisterPresenterFactory;
import com.syverex.la.teacher.major.modules.register.injection.RegisterActivityInjectorModule;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdateManager;
import com.syverex.la.teacher.major.modules.update.UpdateManagerFactory;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter_Factory;
import com.syverex.la.teacher.major.modules.workdetail.WorkDetailContract;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailActivity;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter_Factory;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkDetailActivityInjectorModule;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkDetailFragmentInjectorModule;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailClassRequestFactory;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailFilterRequestFactory;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailQueryRequestFactory;
import com.syverex.la.teacher.major.modules.worklist.ContentFragmentInjector;
import com.syverex.la.teacher.major.modules.worklist.ContentPresenterFactory;
import com.syverex.la.teacher.major.modules.worklist.LayoutFragmentInjector;
import com.syverex.la.teacher.major.modules.worklist.LayoutPresenterFactory;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentPresenter;
import com.syverex.la.teacher.major.modules.worklist.WorkListContract;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutPresenter;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModel;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModelFactory;
import com.syverex.la.teacher.module.share.ShareManager;
import com.syverex.la.teacher.module.share.ShareManager_MembersInjector;
import com.syverex.la.teacher.module.share.ShareProvider;
import com.syverex.la.teacher.module.share.di.ShareInjectModule;
import com.syverex.la.teacher.module.share.model.ShareConfig;
import com.syverex.la.teacher.share.ShareModelFactory;
import com.syverex.la.teacher.share.ShareModule;
import com.syverex.la.teacher.share.ShareProvidesFactory;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import la.syverex.config.CompositeConfig;
import okhttp3.OkHttpClient;

/**
 * Root implementation of AppComponent. The private constructor means instances come only from
 * Builder.build() or create(), and every field below is assigned exactly once inside initialize().
 */
public final class DaggerTeacherComponent implements AppComponent {
  /**
   * Start of the Android chain: the Glide loader and contextProvider are built from this cached
   * application, and the cookie store, preferences and config are built from that Context in turn.
   */
  private Provider<LfApplication> applicationProvider;

  private Provider<GlideImageLoader> glideImageLoaderProvider;

  private Provider<ImageDisplayLoader> imageDisplayLoaderProvider;

  private Provider<TaskScheduler> taskSchedulerProvider;

  private Provider<Context> contextProvider;

  /**
   * Cookie store, cookie manager and OkHttpClient form a chain in which each is built from the one
   * before it. All three are cached, so the client and every HttpExecutor call share one cookie
   * store.
   */
  private Provider<CookieStore> provideCookieStoreProvider;

  private Provider<CookieManagerImpl> provideCookieManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * The one JsonConverter of the component. It feeds the HttpExecutor and the ServiceLocator parse
   * slot, and each WebviewFragment's dispatcher receives this same instance.
   */
  private Provider<JsonConverter> provideParseProvider;

  private Provider<HttpInterceptor> provideInterceptorFactoryProvider;

  /**
   * Built from the OkHttpClient, the JsonConverter and the HttpInterceptor. It reaches the
   * ServiceLocator through its httpScheduler slot.
   */
  private Provider<HttpExecutor> httpExecutorProvider;

  private Provider<EventDispatcher> eventManagerProvider;

  private Provider<PreferenceStore> sharedPreferencesProvider;

  private Provider<CompositeConfig> provideConfigProvider;

  /**
   * This field and the fourteen after it, down to shareManagerBuilderProvider, are plain Providers
   * that return a new builder on every get(). None is wrapped in DoubleCheck, so two injected
   * objects of the same class never share a subcomponent.
   */
  private Provider<SplashActivityInjectorModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;

  private Provider<AboutActivityInjectorModule.AboutActivitySubcomponent.Builder> aboutActivityBuilderProvider;

  private Provider<FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder>
      feedbackActivityBuilderProvider;

  private Provider<RegisterActivityInjectorModule.RegisterActivitySubcomponent.RegisterActivitySubcomponentBuilder>
      registerActivityBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginActivityBuilderProvider;

  private Provider<HomeActivityInjectionModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder> homeActivityBuilderProvider;

  private Provider<WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent.WorkDetailActivitySubcomponentBuilder>
      workListDetailActivityBuilderProvider;

  private Provider<MessageListActivityInjector.MessageListActivitySubcomponent.Builder>
      messageListActivityBuilderProvider;

  private Provider<ActivityInjectorModule.ActivitySubcomponent.Builder> webviewActivityBuilderProvider;

  private Provider<PushActivityModule.PushActivitySubcomponent.Builder>
      pushRouterActivityBuilderProvider;

  private Provider<WorkListLayoutInjectionModule.WorkListLayoutSubcomponent.WorkListLayoutSubcomponentBuilder>
      workListLayoutBuilderProvider;

  private Provider<WorkListContentInjectionModule.WorkListContentSubcomponent.WorkListContentSubcomponentBuilder>
      workListContentBuilderProvider;

  private Provider<WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent.WorkDetailFragmentSubcomponentBuilder>
      workListDetailListBuilderProvider;

  private Provider<TeacherModule.FragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder> userSessionBuilderProvider;

  private Provider<ShareInjectModule.Binder.ShareManagerSubcomponent.Builder> shareManagerBuilderProvider;

  /**
   * Cached ConfigSource built from builder.envModule, which is a different AppModule type from
   * builder.applicationModule.
   */
  private Provider<ConfigSource> nowEnvProvider;

  /**
   * One UserModel per component. The AppContext, the LoginRepository, UserSession,
   * WorkListContentFragment and the layout, login, account and home-mine presenters all receive
   * this same instance.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<AppContext> appContextProvider;

  private Provider<LayoutFactoryProvider> provideLayoutFactoryProvider;

  /**
   * A whole Set of InitTask, held under one cached provider. injectTeacherApp merges it with the
   * single task in initTaskProvider2.
   */
  private Provider<Set<InitTask>> initTaskProvider;

  private Provider<InitTask> initTaskProvider2;

  /**
   * The managers from here to workListModelProvider are built with no inputs except the UserModel
   * for the login repository. Each is cached, so every presenter that takes one, in any Activity,
   * shares it with the others.
   */
  private Provider<UpdateManager> updateManagerProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<RegisterManager> registerManagerProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<MessageManager> messageManagerProvider;

  private Provider<WorkListModel> workListModelProvider;

  /**
   * The ShareConfig built from builder.shareModule. Its only consumer is shareProvider.
   */
  private Provider<ShareConfig> shareModelProvider;

  private Provider<ShareProvider> shareProvider;

  /**
   * Builder.build() fills every null module before calling this, so initialize() can read each
   * builder module field without a null check.
   */
  private DaggerTeacherComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Any module left unset gets a default instance in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(): all five modules are default-constructed.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Nothing is constructed here. Each factory receives the Provider objects as they stand at its
   * call, so a field used before its own assignment would pass null into the factory, and the
   * order of the statements below is the dependency order. DoubleCheck-wrapped providers run their
   * factory on the first get() and return that same object for the life of this component.
   */
  private void initialize(final Builder builder) {
    // Worked example: the first httpExecutorProvider.get() pulls the OkHttpClient, which pulls the
    // cookie manager, then the cookie store, then contextProvider, and finally this application.
    // Each link is cached on the way, so a later contextProvider.get() returns that same Context.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    // Follows applicationProvider because it reads it. imageDisplayLoaderProvider is then built
    // from this cached loader, so the ImageDisplayLoader and the GlideImageLoader under it are
    // each created at most once.
    this.glideImageLoaderProvider =
        DoubleCheck.provider(GlideLoaderFactory.create(builder.dataModule, applicationProvider));
    this.imageDisplayLoaderProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(builder.dataModule, glideImageLoaderProvider));
    // Takes only dataModule, so its position in this method does not matter. The result reaches
    // ServiceLocator as its task scheduler.
    this.taskSchedulerProvider =
        DoubleCheck.provider(ResourceFactory.create(builder.dataModule));
    // Built from applicationModule and the cached application. Every later binding that takes a
    // Context, including the share provider, receives this one.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule, applicationProvider));
    // Start of the cookie chain. The store comes from the Context, the manager from the store, and
    // the client from the manager. Moving any of these three assignments above the one it reads
    // would hand a null provider to the next factory.
    this.provideCookieStoreProvider =
        DoubleCheck.provider(
            OkHttpPluginFactory.create(builder.lfModule, contextProvider));
    this.provideCookieManagerProvider =
        DoubleCheck.provider(
            OkHttpAdapterFactory.create(builder.lfModule, provideCookieStoreProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(builder.lfModule, provideCookieManagerProvider));
    // Needs no other binding, but it must come before httpExecutorProvider, which takes it as an
    // input.
    this.provideParseProvider =
        DoubleCheck.provider(JsonSerializerFactory.create(builder.dataModule));
    // Built from lfModule alone. It is the third input of the HttpExecutor below.
    this.provideInterceptorFactoryProvider =
        DoubleCheck.provider(HttpFactoryProvider.create(builder.lfModule));
    // Last link of the network chain. Its three providers must all be assigned before this call,
    // and the executor is cached, so every user shares one client and one interceptor.
    this.httpExecutorProvider =
        DoubleCheck.provider(
            HttpServiceFactory.create(
                builder.lfModule,
                provideOkHttpClientProvider,
                provideParseProvider,
                provideInterceptorFactoryProvider));
    // Built from dataModule alone. ServiceLocator receives this one EventDispatcher as its event
    // manager.
    this.eventManagerProvider =
        DoubleCheck.provider(EventBusFactory.create(builder.dataModule));
    // The PreferenceStore and, just below, the config are both built from the cached Context, so
    // they must follow contextProvider.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(builder.applicationModule, contextProvider));
    this.provideConfigProvider =
        DoubleCheck.provider(ConfigFactory.create(builder.applicationModule, contextProvider));
    // Each builder provider below returns a new, unseeded builder. The ten Activity ones are keyed
    // by class in injectTeacherApp's activity dispatcher, and the three fragment ones are put into
    // the fragment maps of the application and of every subcomponent.
    this.splashActivityBuilderProvider =
        new Provider<SplashActivityInjectorModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityInjectorModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.aboutActivityBuilderProvider =
        new Provider<AboutActivityInjectorModule.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityInjectorModule.AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    this.feedbackActivityBuilderProvider =
        new Provider<FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };
    this.registerActivityBuilderProvider =
        new Provider<RegisterActivityInjectorModule.RegisterActivitySubcomponent.RegisterActivitySubcomponentBuilder>() {
          @Override
          public RegisterActivityInjectorModule.RegisterActivitySubcomponent.RegisterActivitySubcomponentBuilder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    this.loginActivityBuilderProvider =
        new Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.homeActivityBuilderProvider =
        new Provider<HomeActivityInjectionModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder>() {
          @Override
          public HomeActivityInjectionModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.workListDetailActivityBuilderProvider =
        new Provider<WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent.WorkDetailActivitySubcomponentBuilder>() {
          @Override
          public WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent.WorkDetailActivitySubcomponentBuilder get() {
            return new WorkListDetailActivitySubcomponentBuilder();
          }
        };
    this.messageListActivityBuilderProvider =
        new Provider<MessageListActivityInjector.MessageListActivitySubcomponent.Builder>() {
          @Override
          public MessageListActivityInjector.MessageListActivitySubcomponent.Builder get() {
            return new MessageListActivitySubcomponentBuilder();
          }
        };
    this.webviewActivityBuilderProvider =
        new Provider<ActivityInjectorModule.ActivitySubcomponent.Builder>() {
          @Override
          public ActivityInjectorModule.ActivitySubcomponent.Builder get() {
            return new WebviewActivitySubcomponentBuilder();
          }
        };
    this.pushRouterActivityBuilderProvider =
        new Provider<PushActivityModule.PushActivitySubcomponent.Builder>() {
          @Override
          public PushActivityModule.PushActivitySubcomponent.Builder get() {
            return new PushRouterActivitySubcomponentBuilder();
          }
        };
    // These three fragment builders are the ones repeated in the fragment map of the application
    // and of every Activity and Fragment subcomponent, so each of these three fragments can be
    // injected under any of those hosts.
    this.workListLayoutBuilderProvider =
        new Provider<WorkListLayoutInjectionModule.WorkListLayoutSubcomponent.WorkListLayoutSubcomponentBuilder>() {
          @Override
          public WorkListLayoutInjectionModule.WorkListLayoutSubcomponent.WorkListLayoutSubcomponentBuilder get() {
            return new WorkListLayoutFragmentSubcomponentBuilder();
          }
        };
    this.workListContentBuilderProvider =
        new Provider<WorkListContentInjectionModule.WorkListContentSubcomponent.WorkListContentSubcomponentBuilder>() {
          @Override
          public WorkListContentInjectionModule.WorkListContentSubcomponent.WorkListContentSubcomponentBuilder get() {
            return new WorkListContentFragmentSubcomponentBuilder();
          }
        };
    this.workListDetailListBuilderProvider =
        new Provider<WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent.WorkDetailFragmentSubcomponentBuilder>() {
          @Override
          public WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent.WorkDetailFragmentSubcomponentBuilder get() {
            return new WorkListDetailListFragmentSubcomponentBuilder();
          }
        };
    // Keyed under UserSession.class in the injectable dispatcher. The subcomponent it builds only
    // sets the user model.
    this.userSessionBuilderProvider =
        new Provider<TeacherModule.FragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
          @Override
          public TeacherModule.FragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
            return new UserSessionSubcomponentBuilder();
          }
        };
    // Keyed under ShareManager.class in the injectable dispatcher. Its subcomponent reads the root
    // shareProvider.
    this.shareManagerBuilderProvider =
        new Provider<ShareInjectModule.Binder.ShareManagerSubcomponent.Builder>() {
          @Override
          public ShareInjectModule.Binder.ShareManagerSubcomponent.Builder get() {
            return new ShareManagerSubcomponentBuilder();
          }
        };
    // One ConfigSource per component. It is handed to the application once in injectTeacherApp().
    this.nowEnvProvider =
        DoubleCheck.provider(AppModule_ProvideFactory.create(builder.envModule));
    // Takes no module or provider. It must be assigned before appContextProvider and
    // loginRepositoryProvider, which both take it.
    this.userModelProvider =
        DoubleCheck.provider(UserModelFactory.getFactory());
    // AppContext built from applicationModule and the cached UserModel. It reaches the application
    // only through the AppHolder.
    this.appContextProvider =
        DoubleCheck.provider(FrameworkFactory.create(builder.applicationModule, userModelProvider));
    // Built from applicationModule alone. It becomes the layout factory creator of the AppHolder.
    this.provideLayoutFactoryProvider =
        DoubleCheck.provider(NullableFrameworkFactory.create(builder.applicationModule));
    // Provides a whole Set of InitTask in one call. Its contents come from applicationModule and
    // are not enumerated here.
    this.initTaskProvider =
        DoubleCheck.provider(EventSetFactory.create(builder.applicationModule));
    // A single cached InitTask that needs no module. injectTeacherApp adds it to the set above.
    this.initTaskProvider2 =
        DoubleCheck.provider(ServiceFactory.create());
    // Shared by the update presenters of AboutActivity and SplashActivity.
    this.updateManagerProvider =
        DoubleCheck.provider(UpdateManagerFactory.create());
    // Shared by every FeedbackActivity presenter.
    this.feedbackManagerProvider =
        DoubleCheck.provider(FeedbackManager_Factory.create());
    // Used only by RegisterPresenter, together with the login repository.
    this.registerManagerProvider =
        DoubleCheck.provider(RegisterManagerFactory.create());
    // Built from the cached UserModel. LoginPresenterImpl and RegisterPresenter both receive this
    // one repository.
    this.loginRepositoryProvider =
        DoubleCheck.provider(LoginRepositoryFactory.create(userModelProvider));
    // Shared by three presenters: MessageListActivity's, WorkListLayoutFragment's message
    // presenter and HomeMineFragment's counter presenter.
    this.messageManagerProvider =
        DoubleCheck.provider(MessageManager_Factory.create());
    // Shared by every WorkListLayoutPresenter.
    this.workListModelProvider =
        DoubleCheck.provider(WorkListModelFactory.create());
    // The share config must exist before shareProvider, which consumes it together with the app
    // context.
    this.shareModelProvider =
        DoubleCheck.provider(ShareModelFactory.create(builder.shareModule));
    // Also takes contextProvider, assigned near the top, so it is built from the application's
    // Context the first time a ShareManager is injected.
    this.shareProvider =
        DoubleCheck.provider(ShareProvidesFactory.create(builder.shareModule, contextProvider, shareModelProvider));
  }

  /**
   * Delegates to injectTeacherApp. A second call reuses every cached root object but calls
   * ServiceLocatorFactory.newInstance() and AppHolderFactory.newInstance() again and builds new
   * dispatchers.
   */
  @Override
  public void inject(TeacherApp teacherApp) {
    injectTeacherApp(teacherApp);
  }

  /**
   * Fills seven slots of the given locator from root providers and returns the same object. When
   * inject(TeacherApp) runs first, these get() calls are what build the image, HTTP, cookie,
   * preference and config chains.
   */
  private ServiceLocator injectServiceLocator(ServiceLocator instance) {
    ServiceLocatorMembersInjector.injectImageLoader(instance, imageDisplayLoaderProvider.get());
    ServiceLocatorMembersInjector.injectTaskScheduler(instance, taskSchedulerProvider.get());
    // The httpScheduler slot receives the HttpExecutor. On first use this call builds the
    // OkHttpClient and its cookie chain.
    ServiceLocatorMembersInjector.injectHttpScheduler(instance, httpExecutorProvider.get());
    ServiceLocatorMembersInjector.injectEventManager(instance, eventManagerProvider.get());
    ServiceLocatorMembersInjector.injectParse(instance, provideParseProvider.get());
    ServiceLocatorMembersInjector.injectPreferenceStore(instance, sharedPreferencesProvider.get());
    // Receives the CompositeConfig built from the Context, not the ConfigSource, which the
    // application gets separately through setNowEnv.
    ServiceLocatorMembersInjector.injectConfigProvider(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Sets two slots and returns the same holder. Getting the AppContext also builds the UserModel
   * on first use.
   */
  private AppHolder injectAppHolder(AppHolder instance) {
    AppHolderMembersInjector.injectAppInterface(instance, appContextProvider.get());
    AppHolderMembersInjector.injectLayoutFactoryCreator(instance, provideLayoutFactoryProvider.get());
    return instance;
  }

  /**
   * Order of work: container first, then the activity, service, fragment and injectable
   * dispatchers, then the ConfigSource, the AppHolder and the init tasks. The unchecked warning
   * comes from the raw Map casts below.
   */
  @SuppressWarnings("unchecked")
  private TeacherApp injectTeacherApp(TeacherApp instance) {
    // The container is a ServiceLocator from ServiceLocatorFactory.newInstance(), filled before it
    // is set on the application.
    ContainerInjector.setContainer(instance, injectServiceLocator(ServiceLocatorFactory.newInstance()));
    // Ten Activity classes, each keyed to its builder provider, with newMapBuilder(10) sized for
    // exactly these entries. The raw (Map) cast lets the map of specific builder providers pass as
    // the dispatcher's general factory map. The second, string-keyed map is empty, so an Activity
    // class not listed here has no factory in this dispatcher.
    BaseApplicationMembersInjector.setActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(10)
            .put(SplashActivity.class, splashActivityBuilderProvider)
            .put(AboutActivity.class, aboutActivityBuilderProvider)
            .put(FeedbackActivity.class, feedbackActivityBuilderProvider)
            .put(RegisterActivity.class, registerActivityBuilderProvider)
            .put(LoginActivity.class, loginActivityBuilderProvider)
            .put(HomeActivity.class, homeActivityBuilderProvider)
            .put(WorkListDetailActivity.class, workListDetailActivityBuilderProvider)
            .put(MessageListActivity.class, messageListActivityBuilderProvider)
            .put(WebviewActivity.class, webviewActivityBuilderProvider)
            .put(PushRouterActivity.class, pushRouterActivityBuilderProvider)
            .build(), Collections.emptyMap()));
    // Both maps are empty, so no service class has a factory in this dispatcher.
    BaseApplicationMembersInjector.setServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap()));
    // The same three fragment entries as every subcomponent's fragment map. Fragments that belong
    // only to WebviewActivity or HomeActivity are not here.
    BaseApplicationMembersInjector.setFragmentInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
            .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
            .put(WorkListContentFragment.class, workListContentBuilderProvider)
            .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
            .build(), Collections.emptyMap()));
    // Dispatcher for the two classes that are neither Activity nor Fragment. Each entry builds a
    // subcomponent that injects one field.
    BaseApplicationMembersInjector.setInjectAbleInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(2)
            .put(UserSession.class, userSessionBuilderProvider)
            .put(ShareManager.class, shareManagerBuilderProvider)
            .build(), Collections.emptyMap()));
    // Resolves the ConfigSource singleton now, so it is built during application injection.
    BaseApplicationMembersInjector.setNowEnv(instance, nowEnvProvider.get());
    // The AppHolder comes from AppHolderFactory.newInstance() and is filled with the AppContext
    // and the layout factory provider before it is handed over.
    BaseApplicationMembersInjector.setDaggerHelper(instance, injectAppHolder(AppHolderFactory.newInstance()));
    // The 2 passed to newSetBuilder is a size hint, not a limit. addAll copies the whole provided
    // set and add appends the single task. Example: a provided set of three tasks plus the single
    // task gives four entries, or three if the single task equals one of them, since the result is
    // a Set.
    BaseApplicationMembersInjector.setInits(instance, SetBuilder.<InitTask>newSetBuilder(2).addAll(initTaskProvider.get()).add(initTaskProvider2.get()).build());
    return instance;
  }

  /**
   * Collects the five module instances. Each setter rejects null through
   * Preconditions.checkNotNull, and a second call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private AppModule applicationModule;

    private UtilModule dataModule;

    private NetworkModule lfModule;

    private com.syverex.la.teacher.AppModule envModule;

    private ShareModule shareModule;

    private Builder() {}

    /**
     * Fills each still-null module with a default instance and keeps any module set earlier, then
     * builds the component. Each call returns a new component with its own cached objects, though
     * modules passed to the setters are shared.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (dataModule == null) {
        this.dataModule = new UtilModule();
      }
      if (lfModule == null) {
        this.lfModule = new NetworkModule();
      }
      // envModule is the same-package AppModule, written fully qualified because the imported
      // AppModule is the di one used by applicationModule.
      if (envModule == null) {
        this.envModule = new com.syverex.la.teacher.AppModule();
      }
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      return new DaggerTeacherComponent(this);
    }

    /**
     * Takes the di AppModule, which feeds the application, the Context, preferences, config,
     * AppContext, layout factory and init task set.
     */
    public Builder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder lfModule(NetworkModule lfModule) {
      this.lfModule = Preconditions.checkNotNull(lfModule);
      return this;
    }

    public Builder dataModule(UtilModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Takes com.syverex.la.teacher.AppModule, not the imported di AppModule, so passing the
     * applicationModule instance here does not compile.
     */
    public Builder envModule(com.syverex.la.teacher.AppModule envModule) {
      this.envModule = Preconditions.checkNotNull(envModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }
  }

  /**
   * Keeps no state of its own. The builder is accepted but not read, because injecting a
   * ShareManager needs nothing from the seeded instance.
   */
  private final class ShareManagerSubcomponentImpl
      implements ShareInjectModule.Binder.ShareManagerSubcomponent {
    private ShareManagerSubcomponentImpl(ShareManagerSubcomponentBuilder builder) {}

    @Override
    public void inject(ShareManager instance) {
      injectShareManager(instance);
    }

    /**
     * Sets one field from the root shareProvider and returns the same object.
     */
    private ShareManager injectShareManager(ShareManager instance) {
      // shareProvider is a root singleton, so this is built with the app context and share config
      // on first use.
      ShareManager_MembersInjector.injectShare(instance, shareProvider.get());
      return instance;
    }
  }

  /**
   * The seeded ShareManager is checked for presence in build() but not passed on to the
   * subcomponent.
   */
  private final class ShareManagerSubcomponentBuilder
      extends ShareInjectModule.Binder.ShareManagerSubcomponent.Builder {
    private ShareManager seedInstance;

    @Override
    public ShareInjectModule.Binder.ShareManagerSubcomponent build() {
      // The message uses the canonical class name, for example
      // "com.syverex.la.teacher.module.share.ShareManager must be set". Since seedInstance rejects
      // null, reaching this means seedInstance was never called on this builder.
      if (seedInstance == null) {
        throw new IllegalStateException(ShareManager.class.getCanonicalName() + " must be set");
      }
      return new ShareManagerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareManager arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Keeps no state. The single binding it injects is the root UserModel.
   */
  private final class UserSessionSubcomponentImpl
      implements TeacherModule.FragmentModule.FragmentSubcomponent {
    private UserSessionSubcomponentImpl(UserSessionSubcomponentBuilder builder) {}

    @Override
    public void inject(UserSession instance) {
      injectUserSession(instance);
    }

    /**
     * Sets the user model and returns the same UserSession.
     */
    private UserSession injectUserSession(UserSession instance) {
      UserSessionMembersInjector.injectUserManager(instance, userModelProvider.get());
      return instance;
    }
  }

  /**
   * build() demands a seeded UserSession, even though the subcomponent does not read it.
   */
  private final class UserSessionSubcomponentBuilder
      extends TeacherModule.FragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
    private UserSession seedInstance;

    @Override
    public TeacherModule.FragmentModule.FragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserSession.class.getCanonicalName() + " must be set");
      }
      return new UserSessionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserSession arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per WorkListDetailListFragment instance. The fragment is bound as
   * WorkDetailContract.View2, and a presenter built over it is cached for this subcomponent.
   */
  private final class WorkListDetailListFragmentSubcomponentImpl
      implements WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent {
    private Provider<WorkListDetailListFragment> seedInstanceProvider;

    private Provider<WorkDetailContract.View2> bindViewProvider;

    private Provider<WorkListDetailPresenter> workListDetailPresenterProvider;

    private Provider<WorkDetailContract.Presenter> bindPresenterProvider;

    private WorkListDetailListFragmentSubcomponentImpl(WorkListDetailListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkListDetailListFragmentSubcomponentBuilder builder) {
      // InstanceFactory wraps the already-checked fragment. Every get() returns that same object,
      // which is the root of the view binding below.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the fragment itself as WorkDetailContract.View2. This holds only
      // while the fragment type implements that interface.
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Unscoped on its own, so each get() would build a new presenter. It is read only through
      // bindPresenterProvider, which keeps the first one. The three request factories take no
      // inputs.
      this.workListDetailPresenterProvider =
          WorkListDetailPresenter_Factory.create(
              bindViewProvider,
              WorkDetailFilterRequestFactory.create(),
              WorkDetailQueryRequestFactory.create(),
              WorkDetailClassRequestFactory.create());
      // Caches the presenter under its contract type, so one fragment gets exactly one
      // WorkListDetailPresenter however often it is injected through this subcomponent.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListDetailPresenterProvider);
    }

    @Override
    public void inject(WorkListDetailListFragment instance) {
      injectWorkListDetailListFragment(instance);
    }

    /**
     * Sets the child fragment injector first, then the presenter. The presenter is built here on
     * first use, with this fragment as its view.
     */
    @SuppressWarnings("unchecked")
    private WorkListDetailListFragment injectWorkListDetailListFragment(WorkListDetailListFragment instance) {
      // A new dispatcher on every injection, holding the same three fragment builders as the
      // application's fragment map.
      BaseFragmentMembersInjector.setFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      WorkListDetailListFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Holds the fragment until build(). build() fails with IllegalStateException if seedInstance was
   * never called.
   */
  private final class WorkListDetailListFragmentSubcomponentBuilder
      extends WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent.WorkDetailFragmentSubcomponentBuilder {
    private WorkListDetailListFragment seedInstance;

    @Override
    public WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkListDetailListFragment.class.getCanonicalName() + " must be set");
      }
      return new WorkListDetailListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkListDetailListFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per WorkListContentFragment instance. The fragment is its own ContentView, and its
   * presenter is cached here. The root UserModel is injected directly as a field as well.
   */
  private final class WorkListContentFragmentSubcomponentImpl
      implements WorkListContentInjectionModule.WorkListContentSubcomponent {
    private Provider<WorkListContentFragment> seedInstanceProvider;

    private Provider<WorkListContract.ContentView> bindViewProvider;

    private Provider<WorkListContentPresenter> workListContentPresenterProvider;

    private Provider<WorkListContract.ContentPresenter> bindPresenterProvider;

    private WorkListContentFragmentSubcomponentImpl(WorkListContentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkListContentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the fragment itself as WorkListContract.ContentView. This holds only
      // while the fragment type implements that interface.
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // The presenter's only input is the view, so it does not touch any root provider.
      this.workListContentPresenterProvider = ContentPresenterFactory.create(bindViewProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListContentPresenterProvider);
    }

    @Override
    public void inject(WorkListContentFragment instance) {
      injectWorkListContentFragment(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListContentFragment injectWorkListContentFragment(WorkListContentFragment instance) {
      BaseFragmentMembersInjector.setFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      // Presenter first, then the shared UserModel. Both fields are set on the same fragment
      // instance.
      ContentFragmentInjector.injectPresenter(instance, bindPresenterProvider.get());
      ContentFragmentInjector.injectUserManager(instance, userModelProvider.get());
      return instance;
    }
  }

  /**
   * The seeded fragment becomes the ContentView and is read by the presenter.
   */
  private final class WorkListContentFragmentSubcomponentBuilder
      extends WorkListContentInjectionModule.WorkListContentSubcomponent.WorkListContentSubcomponentBuilder {
    private WorkListContentFragment seedInstance;

    @Override
    public WorkListContentInjectionModule.WorkListContentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkListContentFragment.class.getCanonicalName() + " must be set");
      }
      return new WorkListContentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkListContentFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per WorkListLayoutFragment. The fragment serves as two views, layout and message, each
   * with its own cached presenter.
   */
  private final class WorkListLayoutFragmentSubcomponentImpl
      implements WorkListLayoutInjectionModule.WorkListLayoutSubcomponent {
    private Provider<WorkListLayoutFragment> seedInstanceProvider;

    private Provider<WorkListContract.LayoutView> bindViewProvider;

    private Provider<WorkListLayoutPresenter> workListLayoutPresenterProvider;

    private Provider<WorkListContract.LayoutPresenter> bindPresenterProvider;

    private Provider<MessageContract.MessageContractView> bindMessageViewProvider;

    private Provider<List<String>> messageTypeProvider;

    private Provider<MessageListPresenter> messagePresenterProvider;

    private Provider<MessageContract.MessageContractPresenter> bindMessagePresenterProvider;

    private WorkListLayoutFragmentSubcomponentImpl(WorkListLayoutFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkListLayoutFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The fragment is bound here as LayoutView and again at bindMessageViewProvider as
      // MessageContractView. Both raw casts return the same fragment object.
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Built from the view, the root UserModel and the root WorkListModel. It is cached only
      // through bindPresenterProvider.
      this.workListLayoutPresenterProvider =
          LayoutPresenterFactory.create(bindViewProvider, userModelProvider, workListModelProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListLayoutPresenterProvider);
      this.bindMessageViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Uses the worklist.di MessageTypesFactory, a different class from the home.di one that
      // HomeMineFragment uses. Both are written fully qualified because they share a simple name.
      this.messageTypeProvider = DoubleCheck.provider(com.syverex.la.teacher.major.modules.worklist.di.MessageTypesFactory.create());
      // Built from the fragment as message view, the worklist message type list and the root
      // MessageManager.
      this.messagePresenterProvider =
          MessageListPresenterFactory.create(bindMessageViewProvider, messageTypeProvider, messageManagerProvider);
      this.bindMessagePresenterProvider = DoubleCheck.provider((Provider) messagePresenterProvider);
    }

    @Override
    public void inject(WorkListLayoutFragment instance) {
      injectWorkListLayoutFragment(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListLayoutFragment injectWorkListLayoutFragment(WorkListLayoutFragment instance) {
      BaseFragmentMembersInjector.setFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      // Both presenters are built on first get() with this fragment as their view. The layout
      // presenter is set before the message presenter.
      LayoutFragmentInjector.injectPresenter(instance, bindPresenterProvider.get());
      LayoutFragmentInjector.injectMessagePresenter(instance, bindMessagePresenterProvider.get());
      return instance;
    }
  }

  /**
   * The seeded fragment backs both view bindings of the subcomponent.
   */
  private final class WorkListLayoutFragmentSubcomponentBuilder
      extends WorkListLayoutInjectionModule.WorkListLayoutSubcomponent.WorkListLayoutSubcomponentBuilder {
    private WorkListLayoutFragment seedInstance;

    @Override
    public WorkListLayoutInjectionModule.WorkListLayoutSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkListLayoutFragment.class.getCanonicalName() + " must be set");
      }
      return new WorkListLayoutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkListLayoutFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Unlike the other Activities, the view and the presenter come from provider methods of the
   * builder's PushRouterProvidesModule rather than from raw casts.
   */
  private final class PushRouterActivitySubcomponentImpl
      implements PushActivityModule.PushActivitySubcomponent {
    private Provider<PushRouterActivity> seedInstanceProvider;

    private Provider<PushContract.PushView> provideViewProvider;

    private Provider<PushPresenterImpl> pushRouterPresenterProvider;

    private Provider<PushContract.PushPresenter> providePresenterProvider;

    private PushRouterActivitySubcomponentImpl(PushRouterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PushRouterActivitySubcomponentBuilder builder) {
      // The Activity passes through ProvidePushViewFactory to become the PushView, which is
      // cached. The presenter from PushPresenterFactory is then handed to
      // ProvidePushPresenterFactory, and its result is cached as the contract presenter.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(ProvidePushViewFactory.create(builder.providers, seedInstanceProvider));
      this.pushRouterPresenterProvider = PushPresenterFactory.create(provideViewProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(ProvidePushPresenterFactory.create(builder.providers, pushRouterPresenterProvider));
    }

    @Override
    public void inject(PushRouterActivity instance) {
      injectPushRouterActivity(instance);
    }

    /**
     * Only the BaseActivity fragment injector is set here; no BaseViewActivity dispatcher is
     * installed for this Activity. The presenter is then set from the cached provider.
     */
    @SuppressWarnings("unchecked")
    private PushRouterActivity injectPushRouterActivity(PushRouterActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      PushRouterActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PushRouterActivity. It also carries the PushRouterModule.PushRouterProvidesModule instance used
   * by its provider methods.
   */
  private final class PushRouterActivitySubcomponentBuilder
      extends PushActivityModule.PushActivitySubcomponent.Builder {
    private PushRouterModule.PushRouterProvidesModule providers;

    private PushRouterActivity seedInstance;

    @Override
    public PushActivityModule.PushActivitySubcomponent build() {
      // Filled before the seed check. No code in this class ever sets providers, so each push
      // subcomponent gets a new module.
      if (providers == null) {
        this.providers = new PushRouterModule.PushRouterProvidesModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PushRouterActivity.class.getCanonicalName() + " must be set");
      }
      return new PushRouterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PushRouterActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per WebviewActivity. It turns the launching Intent into cached values, builds the
   * Activity's presenter and file chooser, and nests the WebviewFragment subcomponent, which can
   * read all of these.
   */
  private final class WebviewActivitySubcomponentImpl
      implements ActivityInjectorModule.ActivitySubcomponent {
    private Provider<FragmentInjectorModule.FragmentSubcomponent.Builder> webviewFragmentBuilderProvider;

    private Provider<WebviewActivity> seedInstanceProvider;

    private Provider<WebviewContract.View2> provideViewProvider;

    private Provider<Intent> provideIntentProvider;

    private Provider<String> getUrlProvider;

    private Provider<Boolean> isNeedTokenProvider;

    private Provider<Boolean> isShowHeadProvider;

    private Provider<Boolean> isFromBroadcastProvider;

    private Provider<String> getDefaultTitleProvider;

    private Provider<Boolean> isAutoSetTitleProvider;

    private Provider<Boolean> isSendBackEventProvider;

    private Provider<WebviewPresenter> webviewPresenterProvider;

    private Provider<WebviewContract.Presenter> providePresenterProvider;

    private Provider<Boolean> needSupportFileChooseProvider;

    private Provider<FileChooserCallback> provideFileChooseControlProvider;

    private WebviewActivitySubcomponentImpl(WebviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final WebviewActivitySubcomponentBuilder builder) {
      // Fresh builder on each get(), so each WebviewFragment gets its own subcomponent. All of
      // them share this Activity's cached objects, such as the FileChooserCallback.
      this.webviewFragmentBuilderProvider =
          new Provider<FragmentInjectorModule.FragmentSubcomponent.Builder>() {
            @Override
            public FragmentInjectorModule.FragmentSubcomponent.Builder get() {
              return new WebviewFragmentSubcomponentBuilder();
            }
          };
      // The Activity feeds the view binding, the Intent, and the FileChooserCallback.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(ActivityViewFactory.create(seedInstanceProvider));
      // The Intent is read once and cached. Each flag below is computed from it on first get() and
      // kept, so a later change to what IntentFactory would return is not seen by this
      // subcomponent.
      this.provideIntentProvider =
          DoubleCheck.provider(IntentFactory.create(seedInstanceProvider));
      // The URL, token flag, header flag, broadcast flag, default title, auto-title flag and
      // back-event flag are all derived from the cached Intent. Each is read by the presenter
      // below.
      this.getUrlProvider =
          DoubleCheck.provider(UrlFactory.create(provideIntentProvider));
      this.isNeedTokenProvider =
          DoubleCheck.provider(NeedTokenFactory.create(provideIntentProvider));
      this.isShowHeadProvider =
          DoubleCheck.provider(ShowHeadFactory.create(provideIntentProvider));
      this.isFromBroadcastProvider =
          DoubleCheck.provider(IsFromBroadCastFactory.create(provideIntentProvider));
      this.getDefaultTitleProvider =
          DoubleCheck.provider(DefaultTitleFactory.create(provideIntentProvider));
      this.isAutoSetTitleProvider =
          DoubleCheck.provider(AutoSetTitleFactory.create(provideIntentProvider));
      this.isSendBackEventProvider =
          DoubleCheck.provider(SendBackEventFactory.create(provideIntentProvider));
      // Takes the view plus seven Intent-derived values. It is unscoped, so it is reached only
      // through providePresenterProvider, which keeps the first result.
      this.webviewPresenterProvider =
          WebviewPresenter_Factory.create(provideViewProvider, getDefaultTitleProvider, isShowHeadProvider,
              isAutoSetTitleProvider, isFromBroadcastProvider, getUrlProvider, isSendBackEventProvider,
              isNeedTokenProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(PresenterFactory.create(webviewPresenterProvider));
      // Only the FileChooserCallback reads this flag.
      this.needSupportFileChooseProvider =
          DoubleCheck.provider(NeedSupportFileChooseFactory.create(provideIntentProvider));
      // Built from the Activity and the Intent's file-choose flag. Cached, so the Activity and
      // every WebviewFragment inside it share one FileChooserCallback.
      this.provideFileChooseControlProvider =
          DoubleCheck.provider(
              ViewHelperFactory.create(seedInstanceProvider, needSupportFileChooseProvider));
    }

    @Override
    public void inject(WebviewActivity instance) {
      injectWebviewActivity(instance);
    }

    /**
     * Sets two dispatchers, then the presenter and the FileChooserCallback. Each dispatcher holds
     * the three shared fragments plus this subcomponent's own WebviewFragment builder.
     */
    @SuppressWarnings("unchecked")
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      // WebviewFragment appears only in maps built inside this subcomponent, keyed to
      // webviewFragmentBuilderProvider. The fragment-level maps of other hosts lack it.
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(WebviewFragment.class, webviewFragmentBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(WebviewFragment.class, webviewFragmentBuilderProvider)
              .build(), Collections.emptyMap()));
      // First get() builds the WebviewPresenter and reads the Intent for all eight of its inputs.
      WebviewActivity_MembersInjector.setMainPresenter(instance, providePresenterProvider.get());
      // The same cached callback that every WebviewFragment of this Activity will receive.
      WebviewActivity_MembersInjector.setFileChooseControl(instance, provideFileChooseControlProvider.get());
      return instance;
    }

    /**
     * One per WebviewFragment. It is an inner class of the Activity subcomponent, so it reads both
     * the Activity's providers and the root JsonConverter.
     */
    private final class WebviewFragmentSubcomponentImpl
        implements FragmentInjectorModule.FragmentSubcomponent {
      private Provider<WebviewFragment> fragmentProvider;

      private Provider<H5Host> getH5HostProvider;

      private Provider<Dispatcher<String>> dispatcherProvider;

      private Provider<AbstractProtocolHandler> mainPluginProvider;

      private Provider<AbstractProtocolHandler> webViewBridgeProvider;

      private Provider<WebContract.View2> getViewProvider;

      private Provider<Bundle> argumentProvider;

      private Provider<Boolean> getNeedSetTokenProvider;

      private Provider<String> fragmentUrlProvider;

      private Provider<Boolean> getNeedSendBackEventProvider;

      private Provider<WebPresenter> webPresenterProvider;

      private Provider<WebContract.Presenter> getPresenterProvider;

      private WebviewFragmentSubcomponentImpl(WebviewFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WebviewFragmentSubcomponentBuilder builder) {
        // The seeded fragment is the root of every binding below: the H5Host, the view, and the
        // argument Bundle.
        this.fragmentProvider = InstanceFactory.create(builder.seedInstance);
        // Chain order: the H5Host from the fragment, a dispatcher from the host and the root
        // JsonConverter, the main plugin from the host and the dispatcher, and the bridge from the
        // main plugin. Each step is cached, so the plugin and the bridge share one dispatcher.
        this.getH5HostProvider =
            DoubleCheck.provider(FragmentViewFactory.create(fragmentProvider));
        this.dispatcherProvider =
            DoubleCheck.provider(DispatcherFactory.create(getH5HostProvider, provideParseProvider));
        this.mainPluginProvider =
            DoubleCheck.provider(MainPluginFactory.create(getH5HostProvider, dispatcherProvider));
        this.webViewBridgeProvider =
            DoubleCheck.provider(WebViewBridgeFactory.create(mainPluginProvider));
        // The raw cast binds the fragment itself as WebContract.View2. This holds only while
        // WebviewFragment implements that interface.
        this.getViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        // The fragment's argument Bundle, read once and cached. The token flag, URL and back-event
        // flag below are all derived from it, not from the Activity's Intent.
        this.argumentProvider =
            DoubleCheck.provider(FragmentBundleFactory.create(fragmentProvider));
        this.getNeedSetTokenProvider =
            DoubleCheck.provider(NeedSetTokenToUrlFactory.create(argumentProvider));
        this.fragmentUrlProvider =
            DoubleCheck.provider(UrlArgumentFactory.create(argumentProvider));
        this.getNeedSendBackEventProvider =
            DoubleCheck.provider(NeedSendBackEventFactory.create(argumentProvider));
        // Built from the view and the three argument values. It is unscoped and kept only through
        // getPresenterProvider.
        this.webPresenterProvider =
            H5PresenterFactory.create(getViewProvider, getNeedSetTokenProvider, fragmentUrlProvider,
                getNeedSendBackEventProvider);
        this.getPresenterProvider = DoubleCheck.provider((Provider) webPresenterProvider);
      }

      @Override
      public void inject(WebviewFragment instance) {
        injectWebviewFragment(instance);
      }

      /**
       * Sets the child dispatcher, both plugins, the presenter, a URL resolver, the Activity's
       * file chooser and an empty protocol dispatcher, in that order. The plugins and the
       * presenter are built here on first get().
       */
      @SuppressWarnings("unchecked")
      private WebviewFragment injectWebviewFragment(WebviewFragment instance) {
        // The four entries match the Activity's maps, so a WebviewFragment can host another
        // WebviewFragment and inject it through this same Activity subcomponent.
        BaseFragmentMembersInjector.setFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
                .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
                .put(WorkListContentFragment.class, workListContentBuilderProvider)
                .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
                .put(WebviewFragment.class, webviewFragmentBuilderProvider)
                .build(), Collections.emptyMap()));
        // The cached main plugin. The same object is also the input of the bridge registered in
        // the next line.
        WebviewFragmentMembersInjector.setWebPlugin(instance, mainPluginProvider.get());
        // An immutable one-entry map. The only key is "WebViewBridge", pointing to the cached
        // bridge.
        WebviewFragmentMembersInjector.setPluginMap(instance, Collections.singletonMap("WebViewBridge", webViewBridgeProvider.get()));
        WebviewFragmentMembersInjector.setPresenter(instance, getPresenterProvider.get());
        // A new ThirdPartyIntentResolver for every injected fragment. It is not shared.
        WebviewFragmentMembersInjector.setUrlParser(instance, new ThirdPartyIntentResolver());
        // Read from the enclosing Activity subcomponent, so this is the Activity's
        // FileChooserCallback, not a per-fragment one.
        WebviewFragmentMembersInjector.setFileChooseControl(instance, provideFileChooseControlProvider.get());
        // Both maps are empty, so this dispatcher holds no protocol class.
        WebviewFragmentMembersInjector.setProtocolInstanceInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap()));
        return instance;
      }
    }

    /**
     * Created by the Activity subcomponent's own builder provider, once per WebviewFragment
     * injection.
     */
    private final class WebviewFragmentSubcomponentBuilder
        extends FragmentInjectorModule.FragmentSubcomponent.Builder {
      private WebviewFragment seedInstance;

      @Override
      public FragmentInjectorModule.FragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WebviewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebviewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebviewFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * The seeded Activity is wrapped by InstanceFactory and read by the view, Intent and
   * file-chooser bindings.
   */
  private final class WebviewActivitySubcomponentBuilder
      extends ActivityInjectorModule.ActivitySubcomponent.Builder {
    private WebviewActivity seedInstance;

    @Override
    public ActivityInjectorModule.ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebviewActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per MessageListActivity. The Activity is its own MessageListView, and its presenter shares
   * the root MessageManager.
   */
  private final class MessageListActivitySubcomponentImpl
      implements MessageListActivityInjector.MessageListActivitySubcomponent {
    private Provider<MessageListActivity> seedInstanceProvider;

    private Provider<MessageListContract.MessageListView> provideViewProvider;

    private Provider<MessageListPresenterImpl> messageListPresenterProvider;

    private Provider<MessageListContract.MessageListPresenter> presenterProvider;

    private MessageListActivitySubcomponentImpl(MessageListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageListActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the Activity itself as MessageListView. This holds only while the
      // Activity type implements that interface.
      this.provideViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Built from the view and the root MessageManager. It is cached only through
      // presenterProvider.
      this.messageListPresenterProvider =
          MessageListPresenterImpl_Factory.create(provideViewProvider, messageManagerProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) messageListPresenterProvider);
    }

    @Override
    public void inject(MessageListActivity instance) {
      injectMessageListActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the adapter, then the presenter.
     */
    @SuppressWarnings("unchecked")
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      // A new MessageListAdapter on every injection, not taken from any provider.
      MessageListActivityMembersInjector.injectAdapter(instance, new MessageListAdapter());
      // First get() builds the presenter with this Activity as its view.
      MessageListActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  private final class MessageListActivitySubcomponentBuilder
      extends MessageListActivityInjector.MessageListActivitySubcomponent.Builder {
    private MessageListActivity seedInstance;

    @Override
    public MessageListActivityInjector.MessageListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Binds nothing. The builder is ignored, and injection only installs the two fragment
   * dispatchers.
   */
  private final class WorkListDetailActivitySubcomponentImpl
      implements WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent {
    private WorkListDetailActivitySubcomponentImpl(WorkListDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WorkListDetailActivity instance) {
      injectWorkListDetailActivity(instance);
    }

    /**
     * Both dispatchers hold the three shared fragment builders, which include
     * WorkListDetailListFragment, the fragment whose subcomponent builds the detail presenter.
     */
    @SuppressWarnings("unchecked")
    private WorkListDetailActivity injectWorkListDetailActivity(WorkListDetailActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      return instance;
    }
  }

  /**
   * build() demands the Activity, even though the subcomponent never reads it.
   */
  private final class WorkListDetailActivitySubcomponentBuilder
      extends WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent.WorkDetailActivitySubcomponentBuilder {
    private WorkListDetailActivity seedInstance;

    @Override
    public WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkListDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new WorkListDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkListDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per HomeActivity. It adds a HomeMineFragment builder of its own, so that fragment is
   * injectable only through this Activity's maps.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivityInjectionModule.HomeActivitySubcomponent {
    private Provider<HomeMineInjectionModule.HomeMineSubcomponent.HomeMineSubcomponentBuilder> homeMineFragmentBuilderProvider;

    private Provider<HomeActivity> seedInstanceProvider;

    private Provider<HomeActivityContract.HomeViewContract> provideViewProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeActivityContract.HomePresenterContract> presenterProvider;

    private HomeActivitySubcomponentImpl(DaggerTeacherComponent.HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerTeacherComponent.HomeActivitySubcomponentBuilder builder) {
      // A fresh builder on each get(), so every HomeMineFragment gets its own subcomponent, all
      // reading this Activity's providers and the root ones.
      this.homeMineFragmentBuilderProvider =
          new Provider<HomeMineInjectionModule.HomeMineSubcomponent.HomeMineSubcomponentBuilder>() {
            @Override
            public HomeMineInjectionModule.HomeMineSubcomponent.HomeMineSubcomponentBuilder get() {
              return new HomeMineFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the Activity itself as HomeActivityContract.HomeViewContract. This holds only while
      // HomeActivity implements that interface.
      this.provideViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // The presenter takes only the view. It is cached as the contract presenter in the next
      // line.
      this.homePresenterProvider = HomePresenter_Factory.create(provideViewProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Four entries: the three shared fragments plus HomeMineFragment. The same four go into the
      // BaseViewActivity dispatcher below.
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
              .build(), Collections.emptyMap()));
      HomeActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Serves one HomeMineFragment as two views: a message view with a counter presenter, and a
     * home-mine view with a presenter over the root UserModel.
     */
    private final class HomeMineFragmentSubcomponentImpl
        implements HomeMineInjectionModule.HomeMineSubcomponent {
      private Provider<HomeMineFragment> fragmentProvider;

      private Provider<MessageContract.MessageContractView> bindMessageViewProvider;

      private Provider<List<String>> messageTypeProvider;

      private Provider<MessageListPresenter> messagePresenterProvider;

      private Provider<MessageContract.MessageContractPresenter> bindMessagePresenterProvider;

      private Provider<HomeMineContract.HomeMineViewContract> bindHomeMineViewProvider;

      private Provider<HomeMinePresenter> homeMinePresenterProvider;

      private Provider<HomeMineContract.HomeMinePresenterContract> bindHomeMinePresenterProvider;

      private HomeMineFragmentSubcomponentImpl(HomeMineFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeMineFragmentSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.create(builder.seedInstance);
        // The raw cast binds the fragment itself as MessageContractView, and
        // bindHomeMineViewProvider binds it again as HomeMineViewContract. Both return the same
        // fragment object.
        this.bindMessageViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        // Uses the home.di MessageTypesFactory, which is a different class from the worklist.di
        // one used by WorkListLayoutFragment.
        this.messageTypeProvider =
            DoubleCheck.provider(com.syverex.la.teacher.major.modules.home.di.MessageTypesFactory.create());
        // Shares the app-wide MessageManager with WorkListLayoutFragment, but this
        // MessageListPresenter belongs to this fragment alone.
        this.messagePresenterProvider =
            MessageListPresenterFactory.create(bindMessageViewProvider, messageTypeProvider, messageManagerProvider);
        this.bindMessagePresenterProvider = DoubleCheck.provider((Provider) messagePresenterProvider);
        this.bindHomeMineViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        // Built from the fragment as view and the root UserModel. It is cached only through
        // bindHomeMinePresenterProvider.
        this.homeMinePresenterProvider =
            HomeMinePresenter_Factory.create(bindHomeMineViewProvider, userModelProvider);
        this.bindHomeMinePresenterProvider = DoubleCheck.provider((Provider) homeMinePresenterProvider);
      }

      @Override
      public void inject(HomeMineFragment instance) {
        injectHomeMineFragment(instance);
      }

      /**
       * The counter presenter is set before the home-mine presenter. Both are built on first get()
       * with this fragment as their view.
       */
      @SuppressWarnings("unchecked")
      private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
        BaseFragmentMembersInjector.setFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
                .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
                .put(WorkListContentFragment.class, workListContentBuilderProvider)
                .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
                .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
                .build(), Collections.emptyMap()));
        HomeMineFragment_MembersInjector.injectCounterPresenter(instance, bindMessagePresenterProvider.get());
        HomeMineFragment_MembersInjector.injectPresenter(instance, bindHomeMinePresenterProvider.get());
        return instance;
      }
    }

    /**
     * An inner class of the Activity subcomponent, so the subcomponent it builds reaches this
     * Activity's homeMineFragmentBuilderProvider.
     */
    private final class HomeMineFragmentSubcomponentBuilder
        extends HomeMineInjectionModule.HomeMineSubcomponent.HomeMineSubcomponentBuilder {
      private HomeMineFragment seedInstance;

      @Override
      public HomeMineInjectionModule.HomeMineSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMineFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMineFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeMineFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * The seeded HomeActivity becomes HomeViewContract for the presenter.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityInjectionModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder {
    private HomeActivity seedInstance;

    @Override
    public HomeActivityInjectionModule.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per LoginActivity. The Activity is both LoginView and LoginUserView, each with its own
   * cached presenter.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<LoginContract.LoginView> bindLoginViewProvider;

    private Provider<LoginPresenterImpl> loginPresenterProvider;

    private Provider<LoginContract.LoginPresenter> bindLoginPresenterProvider;

    private Provider<AccountContract.LoginUserView> bindAccountViewProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<AccountContract.LoginUserPresenter> bindAccountPresenterProvider;

    private LoginActivitySubcomponentImpl(DaggerTeacherComponent.LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerTeacherComponent.LoginActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindLoginViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // The three-argument create returns the LoginPresenterImpl provider, built from the view,
      // the root LoginRepository and the root UserModel.
      this.loginPresenterProvider =
          LoginPresenterFactory.create(bindLoginViewProvider, loginRepositoryProvider, userModelProvider);
      this.bindLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterProvider);
      this.bindAccountViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // The two-argument create, per this field's type, gives the AccountPresenter built from the
      // account view and the root UserModel.
      this.accountPresenterProvider = LoginPresenterFactory.create(bindAccountViewProvider, userModelProvider);
      this.bindAccountPresenterProvider = DoubleCheck.provider((Provider) accountPresenterProvider);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the login presenter, then the account presenter. Both
     * are built here on first get().
     */
    @SuppressWarnings("unchecked")
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      LoginActivityMembersInjector.injectPresenter(instance, bindLoginPresenterProvider.get());
      LoginActivityMembersInjector.injectUserPresenter(instance, bindAccountPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The seeded Activity backs both view bindings.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per RegisterActivity. The Activity is its own view, and the presenter shares the root
   * RegisterManager and LoginRepository.
   */
  private final class RegisterActivitySubcomponentImpl
      implements RegisterActivityInjectorModule.RegisterActivitySubcomponent {
    private Provider<RegisterActivity> seedInstanceProvider;

    private Provider<RegisterContract.RegisterViewContract> bindViewProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<RegisterContract.RegisterPresenterContract> bindPresenterProvider;

    private RegisterActivitySubcomponentImpl(DaggerTeacherComponent.RegisterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerTeacherComponent.RegisterActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Built from the view, the root RegisterManager and the root LoginRepository. It is cached
      // only through bindPresenterProvider.
      this.registerPresenterProvider =
          RegisterPresenterFactory.create(bindViewProvider, registerManagerProvider, loginRepositoryProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) registerPresenterProvider);
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the presenter.
     */
    @SuppressWarnings("unchecked")
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      RegisterActivityMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  /**
   * build() fails with IllegalStateException until seedInstance has been called with a non-null
   * RegisterActivity.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends RegisterActivityInjectorModule.RegisterActivitySubcomponent.RegisterActivitySubcomponentBuilder {
    private RegisterActivity seedInstance;

    @Override
    public RegisterActivityInjectorModule.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per FeedbackActivity. The Activity is its own FeedbackView, and the presenter shares the
   * root FeedbackManager.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements FeedbackActivityInjectorModule.FeedbackActivitySubcomponent {
    private Provider<FeedbackActivity> seedInstanceProvider;

    private Provider<FeedbackContract.FeedbackView> bindViewProvider;

    private Provider<FeedbackPresenterImpl> feedbackPresenterProvider;

    private Provider<FeedbackContract.FeedbackPresenter> bindPresenterProvider;

    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Built from the view and the root FeedbackManager. It is kept only through
      // bindPresenterProvider.
      this.feedbackPresenterProvider = FeedbackPresenterImpl_Factory.create(bindViewProvider, feedbackManagerProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) feedbackPresenterProvider);
    }

    @Override
    public void inject(FeedbackActivity instance) {
      injectFeedbackActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the presenter.
     */
    @SuppressWarnings("unchecked")
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      FeedbackActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The seeded Activity is the only input of the view binding.
   */
  private final class FeedbackActivitySubcomponentBuilder
      extends FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per AboutActivity. The Activity is both AboutView and UpdateContract.View2, each with its
   * own cached presenter.
   */
  private final class AboutActivitySubcomponentImpl implements AboutActivityInjectorModule.AboutActivitySubcomponent {
    private Provider<AboutActivity> seedInstanceProvider;

    private Provider<AboutContract.AboutView> bindAboutViewProvider;

    private Provider<AboutPresenterImpl> aboutPresenterProvider;

    private Provider<AboutContract.AboutPresenter> bindAboutPresenterProvider;

    private Provider<UpdateContract.View2> bindUpdateViewProvider;

    private Provider<UpdatePresenter> updatePresenterProvider;

    private Provider<UpdateContract.Presenter> bindUpdatePresenterProvider;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindAboutViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.aboutPresenterProvider = AboutPresenterImpl_Factory.create(bindAboutViewProvider);
      this.bindAboutPresenterProvider = DoubleCheck.provider((Provider) aboutPresenterProvider);
      this.bindUpdateViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Built from the Activity as update view and the root UpdateManager, which SplashActivity's
      // update presenter shares too.
      this.updatePresenterProvider = UpdatePresenter_Factory.create(bindUpdateViewProvider, updateManagerProvider);
      this.bindUpdatePresenterProvider = DoubleCheck.provider((Provider) updatePresenterProvider);
    }

    @Override
    public void inject(AboutActivity instance) {
      injectAboutActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the about presenter, then the update-check presenter.
     */
    @SuppressWarnings("unchecked")
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      AboutActivity_MembersInjector.injectPresenter(instance, bindAboutPresenterProvider.get());
      AboutActivity_MembersInjector.injectCheckUpdatePresenter(instance, bindUpdatePresenterProvider.get());
      return instance;
    }
  }

  /**
   * build() rejects a builder whose seedInstance was never called.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityInjectorModule.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public AboutActivityInjectorModule.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per SplashActivity. The Activity serves as three views, splash, update and account, each
   * with its own cached presenter.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivityInjectorModule.SplashActivitySubcomponent {
    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<SplashContract.SplashViewContract> bindSplashViewProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.SplashPresenterContract> bindSplashPresenterProvider;

    private Provider<UpdateContract.View2> bindUpdateViewProvider;

    private Provider<UpdatePresenter> updatePresenterProvider;

    private Provider<UpdateContract.Presenter> bindUpdatePresenterProvider;

    private Provider<AccountContract.LoginUserView> bindAccountViewProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<AccountContract.LoginUserPresenter> bindAccountPresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The same Activity is cast to three contract types here and at 1758 and 1761. Each cast
      // holds only while SplashActivity implements that interface.
      this.bindSplashViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.splashPresenterProvider = SplashPresenterFactory.create(bindSplashViewProvider);
      this.bindSplashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterProvider);
      this.bindUpdateViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Shares the root UpdateManager with AboutActivity's update presenter, but this
      // UpdatePresenter belongs to this Activity alone.
      this.updatePresenterProvider = UpdatePresenter_Factory.create(bindUpdateViewProvider, updateManagerProvider);
      this.bindUpdatePresenterProvider = DoubleCheck.provider((Provider) updatePresenterProvider);
      this.bindAccountViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // The same two-argument create used by LoginActivity, so Splash gets its own
      // AccountPresenter over the shared UserModel.
      this.accountPresenterProvider = LoginPresenterFactory.create(bindAccountViewProvider, userModelProvider);
      this.bindAccountPresenterProvider = DoubleCheck.provider((Provider) accountPresenterProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the splash, update and account presenters in that
     * order. All three are built here on first get().
     */
    @SuppressWarnings("unchecked")
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      BaseViewActivityMembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build(), Collections.emptyMap()));
      SplashActivityMembersInjector.injectPresenter(instance, bindSplashPresenterProvider.get());
      SplashActivityMembersInjector.injectCheckUpdatePresenter(instance, bindUpdatePresenterProvider.get());
      SplashActivityMembersInjector.injectUserPresenter(instance, bindAccountPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Holds the SplashActivity until build(). A null seed is rejected at once with
   * NullPointerException, and a missing seed fails in build().
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityInjectorModule.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityInjectorModule.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }
}
