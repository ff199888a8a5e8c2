package com.syverex.la.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactory;
import com.syverex.la.framework.base.BaseActivity_MembersInjector;
import com.syverex.la.framework.base.BaseApplication_MembersInjector;
import com.syverex.la.framework.base.BaseFragment_MembersInjector;
import com.syverex.la.framework.base.BaseViewActivity_MembersInjector;
import com.syverex.la.framework.env.NowEnv;
import com.syverex.la.framework.app.AppHolder;
import com.syverex.la.framework.app.AppHolderFactory;
import com.syverex.la.framework.holder.AppHolder_MembersInjector;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivity_MembersInjector;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.WebviewPresenter;
import com.syverex.la.h5.WebviewPresenter_Factory;
import com.syverex.la.h5.di.ActivityModule_GetDefaultTitleFactory;
import com.syverex.la.h5.di.ActivityModule_GetUrlFactory;
import com.syverex.la.h5.di.ActivityModule_IsAutoSetTitleFactory;
import com.syverex.la.h5.di.ActivityModule_IsFromBroadcastFactory;
import com.syverex.la.h5.di.ActivityModule_IsNeedTokenFactory;
import com.syverex.la.h5.di.ActivityModule_IsSendBackEventFactory;
import com.syverex.la.h5.di.ActivityModule_IsShowHeadFactory;
import com.syverex.la.h5.di.ActivityModule_NeedSupportFileChooseFactory;
import com.syverex.la.h5.di.ActivityModule_PresenterFactory;
import com.syverex.la.h5.di.ActivityModule_ProvideFileChooseControlFactory;
import com.syverex.la.h5.di.ActivityModule_ProvideIntentFactory;
import com.syverex.la.h5.di.ActivityModule_ProvideViewFactory;
import com.syverex.la.h5.di.ServiceFactory;
import com.syverex.la.h5.di.WebviewActivityInjector;
import com.syverex.la.h5.di.WebviewFragmentInjector;
import com.syverex.la.h5.di.WebviewFragmentModule_DispatcherFactory;
import com.syverex.la.h5.di.WebviewFragmentModule_GetH5HostFactory;
import com.syverex.la.h5.di.WebviewFragmentModule_MainPluginFactory;
import com.syverex.la.h5.di.WebviewFragmentModule_WebViewBridgeFactory;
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
import com.syverex.la.lib.h5.view.chooser.FileChooseControl;
import com.syverex.la.module.h5.base.WebContract;
import com.syverex.la.module.h5.base.WebPresenter;
import com.syverex.la.module.h5.base.WebPresenter_Factory;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.WebviewFragment_MembersInjector;
import com.syverex.la.module.h5.base.dagger.FragmentModule_ArgumentFactory;
import com.syverex.la.module.h5.base.dagger.FragmentModule_GetNeedSendBackEventFactory;
import com.syverex.la.module.h5.base.dagger.FragmentModule_GetNeedSetTokenFactory;
import com.syverex.la.module.h5.base.dagger.FragmentModule_GetUrlFactory;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;
import com.syverex.la.module.h5.base.url.UrlParser;
import com.syverex.la.teacher.base.di.UserSessionInjectModule;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.base.model.user.UserModel_Factory;
import com.syverex.la.teacher.base.session.UserSession;
import com.syverex.la.teacher.base.session.UserSession_MembersInjector;
import com.syverex.la.teacher.di.AppContextFactory;
import com.syverex.la.teacher.di.AppModule;
import com.syverex.la.teacher.di.ApplicationFactory;
import com.syverex.la.teacher.di.ConfigFactory;
import com.syverex.la.teacher.di.ContextFactory;
import com.syverex.la.teacher.di.EventBusFactory;
import com.syverex.la.teacher.di.EventSetFactory;
import com.syverex.la.teacher.di.GlideLoaderFactory;
import com.syverex.la.teacher.di.HttpFactoryProvider;
import com.syverex.la.teacher.di.HttpServiceFactory;
import com.syverex.la.teacher.di.ImageLoaderFactory;
import com.syverex.la.teacher.di.JsonSerializerFactory;
import com.syverex.la.teacher.di.NetworkModule;
import com.syverex.la.teacher.di.OkHttpAdapterFactory;
import com.syverex.la.teacher.di.OkHttpClientFactory;
import com.syverex.la.teacher.di.OkHttpPluginFactory;
import com.syverex.la.teacher.di.ResourceFactory;
import com.syverex.la.teacher.di.SharedPreferencesFactory;
import com.syverex.la.teacher.di.TaskSchedulerFactory;
import com.syverex.la.teacher.di.UtilModule;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.defaults.AboutContract;
import com.syverex.la.teacher.major.modules.defaults.AboutPresenter;
import com.syverex.la.teacher.major.modules.defaults.AboutPresenter_Factory;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.defaults.FeedbackContract;
import com.syverex.la.teacher.major.modules.defaults.FeedbackManager;
import com.syverex.la.teacher.major.modules.defaults.FeedbackManager_Factory;
import com.syverex.la.teacher.major.modules.defaults.FeedbackPresenter;
import com.syverex.la.teacher.major.modules.defaults.FeedbackPresenter_Factory;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.defaults.SplashContract;
import com.syverex.la.teacher.major.modules.defaults.SplashPresenter;
import com.syverex.la.teacher.major.modules.defaults.SplashPresenter_Factory;
import com.syverex.la.teacher.major.modules.defaults.di.AboutActivityInjector;
import com.syverex.la.teacher.major.modules.defaults.di.FeedbackActivityInjector;
import com.syverex.la.teacher.major.modules.defaults.di.SplashActivityInjector;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.home.HomeActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.home.HomeContract;
import com.syverex.la.teacher.major.modules.home.HomeMineContract;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.home.HomeMinePresenter;
import com.syverex.la.teacher.major.modules.home.HomeMinePresenter_Factory;
import com.syverex.la.teacher.major.modules.home.HomePresenter;
import com.syverex.la.teacher.major.modules.home.HomePresenter_Factory;
import com.syverex.la.teacher.major.modules.home.di.HomeActivityInjector;
import com.syverex.la.teacher.major.modules.home.di.HomeMineFragmentInjector;
import com.syverex.la.teacher.major.modules.home.di.HomeMineModule_ProvidesMessageTypeFactory;
import com.syverex.la.teacher.major.modules.home.di.WorkListContentFragmentInjector;
import com.syverex.la.teacher.major.modules.home.di.WorkListLayoutFragmentInjector;
import com.syverex.la.teacher.major.modules.login.AccountContract;
import com.syverex.la.teacher.major.modules.login.AccountPresenter;
import com.syverex.la.teacher.major.modules.login.AccountPresenter_Factory;
import com.syverex.la.teacher.major.modules.login.LoginActivity;
import com.syverex.la.teacher.major.modules.login.LoginActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.login.LoginContract;
import com.syverex.la.teacher.major.modules.login.LoginPresenter;
import com.syverex.la.teacher.major.modules.login.LoginPresenter_Factory;
import com.syverex.la.teacher.major.modules.login.di.LoginActivityInjector;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository_Factory;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListActivity;
import com.syverex.la.teacher.major.modules.message.MessageListActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.message.MessageListAdapter;
import com.syverex.la.teacher.major.modules.message.MessageListContract;
import com.syverex.la.teacher.major.modules.message.MessageListPresenter;
import com.syverex.la.teacher.major.modules.message.MessageListPresenter_Factory;
import com.syverex.la.teacher.major.modules.message.MessageManager;
import com.syverex.la.teacher.major.modules.message.MessageManager_Factory;
import com.syverex.la.teacher.major.modules.message.MessagePresenter;
import com.syverex.la.teacher.major.modules.message.MessagePresenter_Factory;
import com.syverex.la.teacher.major.modules.message.di.MessageListActivityInjector;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity;
import com.syverex.la.teacher.major.modules.push.PushRouterActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.push.PushRouterContract;
import com.syverex.la.teacher.major.modules.push.PushRouterPresenter;
import com.syverex.la.teacher.major.modules.push.PushRouterPresenter_Factory;
import com.syverex.la.teacher.major.modules.push.di.ProvidePushPresenterFactory;
import com.syverex.la.teacher.major.modules.push.di.ProvidePushViewFactory;
import com.syverex.la.teacher.major.modules.push.di.PushRouterActivityInjector;
import com.syverex.la.teacher.major.modules.push.di.PushRouterModule;
import com.syverex.la.teacher.major.modules.register.RegisterActivity;
import com.syverex.la.teacher.major.modules.register.RegisterActivity_MembersInjector;
import com.syverex.la.teacher.major.modules.register.RegisterContract;
import com.syverex.la.teacher.major.modules.register.RegisterManager;
import com.syverex.la.teacher.major.modules.register.RegisterManager_Factory;
import com.syverex.la.teacher.major.modules.register.RegisterPresenter;
import com.syverex.la.teacher.major.modules.register.RegisterPresenter_Factory;
import com.syverex.la.teacher.major.modules.register.di.RegisterActivityInjector;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdateManager;
import com.syverex.la.teacher.major.modules.update.UpdateManager_Factory;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter_Factory;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailActivity;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailContract;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter_Factory;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkListDetailActivityInjector;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkListDetailListFragmentInjector;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailClassRequestFactory_Factory;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailFilterRequestFactory_Factory;
import com.syverex.la.teacher.major.modules.workdetail.model.request.WorkDetailQueryRequestFactory_Factory;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentPresenter;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentPresenter_Factory;
import com.syverex.la.teacher.major.modules.worklist.WorkListContract;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment_MembersInjector;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutPresenter;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutPresenter_Factory;
import com.syverex.la.teacher.major.modules.worklist.di.WorkListModule_ProvidesMessageTypeFactory;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModel;
import com.syverex.la.teacher.major.modules.worklist.model.impl.WorkListModel_Factory;
import com.syverex.la.teacher.module.share.ShareManager;
import com.syverex.la.teacher.module.share.ShareManager_MembersInjector;
import com.syverex.la.teacher.module.share.ShareProvider;
import com.syverex.la.teacher.module.share.di.ShareInjectModule;
import com.syverex.la.teacher.module.share.model.ShareModel;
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

/**
 * Root Dagger component for TeacherApp. It holds the app-wide singletons in DoubleCheck providers,
 * so each is built once per component on first get() and then reused. Each injectable Activity,
 * Fragment or helper gets a nested subcomponent, built from an anonymous builder provider. Nested
 * subcomponents are inner classes so they can read the root's providers directly.
 */
public final class DaggerTeacherComponent implements AppComponent {
  private Provider<LfApplication> applicationProvider;

  private Provider<GlideImageLoader> glideImageLoaderProvider;

  private Provider<ImageDisplayLoader> imageDisplayLoaderProvider;

  private Provider<TaskScheduler> taskSchedulerProvider;

  private Provider<Context> contextProvider;

  private Provider<CookieStore> provideCookieStoreProvider;

  private Provider<CookieManagerImpl> provideCookieManagerProvider;

  /**
   * Built from the cookie manager chain below. This one instance is handed to the HTTP executor.
   */
  private Provider<okhttp3.x> provideOkHttpClientProvider;

  private Provider<JsonConverter> provideParseProvider;

  private Provider<HttpInterceptor> provideInterceptorFactoryProvider;

  private Provider<HttpExecutor> httpExecutorProvider;

  private Provider<EventDispatcher> eventManagerProvider;

  private Provider<PreferenceStore> sharedPreferencesProvider;

  private Provider<CompositeConfig> provideConfigProvider;

  /**
   * Each of these builder providers returns a fresh builder on every get(). Builders carry the
   * seed instance for a single Activity, Fragment or object, so caching one would let two screens
   * share seed state.
   */
  private Provider<SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;

  private Provider<AboutActivityInjector.AboutActivitySubcomponent.Builder> aboutActivityBuilderProvider;

  private Provider<FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>
      feedbackActivityBuilderProvider;

  private Provider<RegisterActivityInjector.RegisterActivitySubcomponent.Builder>
      registerActivityBuilderProvider;

  private Provider<LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;

  private Provider<HomeActivityInjector.HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;

  private Provider<WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent.Builder>
      workListDetailActivityBuilderProvider;

  private Provider<MessageListActivityInjector.MessageListActivitySubcomponent.Builder>
      messageListActivityBuilderProvider;

  private Provider<WebviewActivityInjector.WebviewActivitySubcomponent.Builder> webviewActivityBuilderProvider;

  private Provider<PushRouterActivityInjector.PushRouterActivitySubcomponent.Builder>
      pushRouterActivityBuilderProvider;

  private Provider<WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent.Builder>
      workListLayoutBuilderProvider;

  private Provider<WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent.Builder>
      workListContentBuilderProvider;

  private Provider<WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent.Builder>
      workListDetailListBuilderProvider;

  private Provider<UserSessionInjectModule.Binder.UserSessionSubcomponent.Builder> userSessionBuilderProvider;

  private Provider<ShareInjectModule.Binder.ShareManagerSubcomponent.Builder> shareManagerBuilderProvider;

  private Provider<NowEnv> nowEnvProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<AppContext> appContextProvider;

  private Provider<LayoutFactory> provideLayoutFactoryProvider;

  private Provider<Set<InitTask>> initTaskProvider;

  /**
   * One extra InitTask. injectTeacherApp() adds it to the tasks from initTaskProvider.
   */
  private Provider<InitTask> initTaskProvider2;

  private Provider<UpdateManager> updateManagerProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<RegisterManager> registerManagerProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<MessageManager> messageManagerProvider;

  private Provider<WorkListModel> workListModelProvider;

  private Provider<ShareModel> shareModelProvider;

  private Provider<ShareProvider> shareProvider;

  /**
   * All wiring happens here, once, so every later inject() only reads the providers set up in
   * initialize().
   */
  private DaggerTeacherComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start here to pass custom modules. Any module left unset is created with its no-arg
   * constructor in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with every module at its default.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters. A provider must be assigned before it is passed to a factory below, or the
   * factory holds null and fails on its first get(). Nothing is constructed here; DoubleCheck
   * defers each object until its first get().
   */
  private void initialize(final Builder builder) {
    // Application, context, cookie store, cookie manager, client, then executor: this is a
    // dependency chain, so these assignments must keep this relative order.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    this.glideImageLoaderProvider =
        DoubleCheck.provider(GlideLoaderFactory.create(builder.dataModule, applicationProvider));
    this.imageDisplayLoaderProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(builder.dataModule, glideImageLoaderProvider));
    this.taskSchedulerProvider =
        DoubleCheck.provider(TaskSchedulerFactory.create(builder.dataModule));
    // The context is derived from the module's application provider, not from the TeacherApp
    // passed to inject(). Everything context-based below therefore depends on what AppModule
    // supplies.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule, applicationProvider));
    // Cookie store first, then the cookie manager that wraps it, then the client built on that
    // manager. All three are singletons, so every request through httpExecutorProvider shares one
    // cookie store.
    this.provideCookieStoreProvider =
        DoubleCheck.provider(
            OkHttpPluginFactory.create(builder.lfModule, contextProvider));
    this.provideCookieManagerProvider =
        DoubleCheck.provider(
            OkHttpAdapterFactory.create(builder.lfModule, provideCookieStoreProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(builder.lfModule, provideCookieManagerProvider));
    // Single Parser for the whole app. The ServiceLocator and every WebviewFragment dispatcher
    // receive this same instance.
    this.provideParseProvider =
        DoubleCheck.provider(JsonSerializerFactory.create(builder.dataModule));
    this.provideInterceptorFactoryProvider =
        DoubleCheck.provider(HttpFactoryProvider.create(builder.lfModule));
    // Needs the client, parser and interceptor factory already assigned above. Moving this earlier
    // would pass null providers.
    this.httpExecutorProvider =
        DoubleCheck.provider(
            HttpServiceFactory.create(
                builder.lfModule,
                provideOkHttpClientProvider,
                provideParseProvider,
                provideInterceptorFactoryProvider));
    this.eventManagerProvider =
        DoubleCheck.provider(EventBusFactory.create(builder.dataModule));
    // Preferences and config both read from contextProvider, so they share the module's context
    // and are built only on first use.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(builder.applicationModule, contextProvider));
    this.provideConfigProvider =
        DoubleCheck.provider(ConfigFactory.create(builder.applicationModule, contextProvider));
    // Not wrapped in DoubleCheck on purpose. Each get() must give a new builder so one
    // SplashActivity's seed never leaks into another's subcomponent.
    this.splashActivityBuilderProvider =
        new Provider<SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.aboutActivityBuilderProvider =
        new Provider<AboutActivityInjector.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityInjector.AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    this.feedbackActivityBuilderProvider =
        new Provider<FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };
    this.registerActivityBuilderProvider =
        new Provider<RegisterActivityInjector.RegisterActivitySubcomponent.Builder>() {
          @Override
          public RegisterActivityInjector.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    this.loginActivityBuilderProvider =
        new Provider<LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.homeActivityBuilderProvider =
        new Provider<HomeActivityInjector.HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivityInjector.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.workListDetailActivityBuilderProvider =
        new Provider<WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent.Builder>() {
          @Override
          public WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent.Builder get() {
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
        new Provider<WebviewActivityInjector.WebviewActivitySubcomponent.Builder>() {
          @Override
          public WebviewActivityInjector.WebviewActivitySubcomponent.Builder get() {
            return new WebviewActivitySubcomponentBuilder();
          }
        };
    this.pushRouterActivityBuilderProvider =
        new Provider<PushRouterActivityInjector.PushRouterActivitySubcomponent.Builder>() {
          @Override
          public PushRouterActivityInjector.PushRouterActivitySubcomponent.Builder get() {
            return new PushRouterActivitySubcomponentBuilder();
          }
        };
    this.workListLayoutBuilderProvider =
        new Provider<WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent.Builder>() {
          @Override
          public WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent.Builder get() {
            return new WorkListLayoutFragmentSubcomponentBuilder();
          }
        };
    this.workListContentBuilderProvider =
        new Provider<WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent.Builder>() {
          @Override
          public WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent.Builder get() {
            return new WorkListContentFragmentSubcomponentBuilder();
          }
        };
    this.workListDetailListBuilderProvider =
        new Provider<WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent.Builder>() {
          @Override
          public WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent.Builder get() {
            return new WorkListDetailListFragmentSubcomponentBuilder();
          }
        };
    // UserSession and ShareManager are plain objects, not Android components. They are still
    // injected through the same dispatcher mechanism and keyed by class in injectTeacherApp().
    this.userSessionBuilderProvider =
        new Provider<UserSessionInjectModule.Binder.UserSessionSubcomponent.Builder>() {
          @Override
          public UserSessionInjectModule.Binder.UserSessionSubcomponent.Builder get() {
            return new UserSessionSubcomponentBuilder();
          }
        };
    this.shareManagerBuilderProvider =
        new Provider<ShareInjectModule.Binder.ShareManagerSubcomponent.Builder>() {
          @Override
          public ShareInjectModule.Binder.ShareManagerSubcomponent.Builder get() {
            return new ShareManagerSubcomponentBuilder();
          }
        };
    // One NowEnv per component. It is handed to the application once in injectTeacherApp().
    this.nowEnvProvider =
        DoubleCheck.provider(EnvModule_ProvideEnvFactory.create(builder.envModule));
    // Shared UserModel singleton. AppContext, LoginRepository, UserSession and several presenters
    // below all receive this exact instance, so user state set through one is seen by all.
    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create());
    // Must follow userModelProvider, which it depends on.
    this.appContextProvider =
        DoubleCheck.provider(AppContextFactory.create(builder.applicationModule, userModelProvider));
    this.provideLayoutFactoryProvider =
        DoubleCheck.provider(ResourceFactory.create(builder.applicationModule));
    // Provides a whole Set of InitTask. DoubleCheck makes every get() return the same set object.
    this.initTaskProvider =
        DoubleCheck.provider(EventSetFactory.create(builder.applicationModule));
    this.initTaskProvider2 =
        DoubleCheck.provider(ServiceFactory.create());
    this.updateManagerProvider =
        DoubleCheck.provider(UpdateManager_Factory.create());
    this.feedbackManagerProvider =
        DoubleCheck.provider(FeedbackManager_Factory.create());
    this.registerManagerProvider =
        DoubleCheck.provider(RegisterManager_Factory.create());
    // Takes the shared userModelProvider, so it must be assigned after it.
    this.loginRepositoryProvider =
        DoubleCheck.provider(LoginRepository_Factory.create(userModelProvider));
    this.messageManagerProvider =
        DoubleCheck.provider(MessageManager_Factory.create());
    this.workListModelProvider =
        DoubleCheck.provider(WorkListModel_Factory.create());
    // The share model must exist before shareProvider, which consumes it together with the app
    // context.
    this.shareModelProvider =
        DoubleCheck.provider(ShareModelFactory.create(builder.shareModule));
    this.shareProvider =
        DoubleCheck.provider(ShareProvidesFactory.create(builder.shareModule, contextProvider, shareModelProvider));
  }

  /**
   * Entry point the application calls on itself. Each call builds a new ServiceLocator and
   * AppHolder but reuses the same singletons.
   */
  @Override
  public void inject(TeacherApp teacherApp) {
    injectTeacherApp(teacherApp);
  }

  /**
   * Every get() here forces its singleton into existence. The first call therefore builds the
   * whole image loader and HTTP stack, down to the cookie store and context, at once.
   */
  private ServiceLocator injectServiceLocator(ServiceLocator instance) {
    ServiceLocatorMembersInjector.injectImageLoader(instance, imageDisplayLoaderProvider.get());
    ServiceLocatorMembersInjector.injectTaskScheduler(instance, taskSchedulerProvider.get());
    ServiceLocatorMembersInjector.injectHttpScheduler(instance, httpExecutorProvider.get());
    ServiceLocatorMembersInjector.injectEventManager(instance, eventManagerProvider.get());
    ServiceLocatorMembersInjector.injectParse(instance, provideParseProvider.get());
    ServiceLocatorMembersInjector.injectPreferenceStore(instance, sharedPreferencesProvider.get());
    ServiceLocatorMembersInjector.injectConfigProvider(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Fills the AppHolder with the shared AppContext, and with it the shared UserModel, plus the
   * layout factory.
   */
  private AppHolder injectAppHolder(AppHolder instance) {
    AppHolder_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AppHolder_MembersInjector.injectLayoutFactory(instance, provideLayoutFactoryProvider.get());
    return instance;
  }

  /**
   * The raw (Map) casts below let maps of specific builder providers pass where the dispatcher
   * expects its generic map type. They are unchecked, hence the suppression.
   */
  @SuppressWarnings("unchecked")
  private TeacherApp injectTeacherApp(TeacherApp instance) {
    // The service container is attached before the injectors, so it is in place for anything the
    // later setters trigger.
    ContainerInjector.setContainer(instance, injectServiceLocator(ServiceLocatorFactory.newInstance()));
    // Activities that can be injected through the application. An Activity class missing from this
    // map cannot be injected by this dispatcher. The size hint 10 matches the ten entries; adding
    // an Activity means adding a put here too.
    BaseApplication_MembersInjector.setActivityInjector(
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
            .build()));
    // Empty map: no Service class has an injector, so service injection through this dispatcher
    // finds nothing bound.
    BaseApplication_MembersInjector.setServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    // Application-level fragment map: the three work-list fragments. WebviewFragment and
    // HomeMineFragment are absent because their builders live inside their Activity subcomponents
    // and are reachable only through those Activities' maps.
    BaseApplication_MembersInjector.setFragmentInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
            .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
            .put(WorkListContentFragment.class, workListContentBuilderProvider)
            .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
            .build()));
    // Non-Android objects injected by class: UserSession and ShareManager. Any other class passed
    // to this injector has no entry.
    BaseApplication_MembersInjector.setInjectAbleInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(2)
            .put(UserSession.class, userSessionBuilderProvider)
            .put(ShareManager.class, shareManagerBuilderProvider)
            .build()));
    // Resolves the NowEnv singleton now, so its construction happens during application injection.
    BaseApplication_MembersInjector.setNowEnv(instance, nowEnvProvider.get());
    // A new AppHolder per inject() call, filled by injectAppHolder(), which builds AppContext and
    // UserModel if they are not built yet.
    BaseApplication_MembersInjector.setDaggerHelper(instance, injectAppHolder(AppHolderFactory.newInstance()));
    // Merges the module's InitTask set with the single ServiceFactory task. The result is a Set,
    // so a task equal to one already present appears once. The 2 is only a size hint; the module
    // set may hold any number of tasks.
    BaseApplication_MembersInjector.setInits(instance, SetBuilder.<InitTask>newSetBuilder(2).addAll(initTaskProvider.get()).add(initTaskProvider2.get()).build());
    return instance;
  }

  /**
   * Collects optional module instances. Setters reject null with an exception from
   * Preconditions.checkNotNull. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AppModule applicationModule;

    private UtilModule dataModule;

    private NetworkModule lfModule;

    private EnvModule envModule;

    private ShareModule shareModule;

    private Builder() {}

    /**
     * Unset modules get a default instance. The builder keeps its modules, so a second build()
     * reuses the same module objects but yields a separate component with its own singletons.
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
      if (envModule == null) {
        this.envModule = new EnvModule();
      }
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      return new DaggerTeacherComponent(this);
    }

    /**
     * Passing null fails at once here instead of leaving the slot empty for build() to replace
     * with a default.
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

    public Builder envModule(EnvModule envModule) {
      this.envModule = Preconditions.checkNotNull(envModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }
  }

  /**
   * Injects ShareManager with the app-wide ShareProvider. It keeps no state of its own, so every
   * ShareManager receives the same provider instance.
   */
  private final class ShareManagerSubcomponentImpl
      implements ShareInjectModule.Binder.ShareManagerSubcomponent {
    /**
     * Nothing from the builder is kept. The seed only has to be present for build() to succeed.
     */
    private ShareManagerSubcomponentImpl(ShareManagerSubcomponentBuilder builder) {}

    @Override
    public void inject(ShareManager instance) {
      injectShareManager(instance);
    }

    private ShareManager injectShareManager(ShareManager instance) {
      // shareProvider is a root singleton, so this is built with the app context and share model
      // on first use.
      ShareManager_MembersInjector.injectShare(instance, shareProvider.get());
      return instance;
    }
  }

  /**
   * Builder for one ShareManager subcomponent. seedInstance() must be called before build().
   */
  private final class ShareManagerSubcomponentBuilder
      extends ShareInjectModule.Binder.ShareManagerSubcomponent.Builder {
    private ShareManager seedInstance;

    @Override
    public ShareInjectModule.Binder.ShareManagerSubcomponent build() {
      // Fails with the class's canonical name in the message when seedInstance() was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(ShareManager.class.getCanonicalName() + " must be set");
      }
      return new ShareManagerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareManager arg0) {
      // A null seed is rejected here, so build() only ever sees an unset or a non-null seed.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects UserSession with the shared UserModel singleton. No per-session objects are created.
   */
  private final class UserSessionSubcomponentImpl
      implements UserSessionInjectModule.Binder.UserSessionSubcomponent {
    private UserSessionSubcomponentImpl(UserSessionSubcomponentBuilder builder) {}

    @Override
    public void inject(UserSession instance) {
      injectUserSession(instance);
    }

    private UserSession injectUserSession(UserSession instance) {
      // Same UserModel instance that LoginRepository and the presenters use.
      UserSession_MembersInjector.injectUserManager(instance, userModelProvider.get());
      return instance;
    }
  }

  private final class UserSessionSubcomponentBuilder
      extends UserSessionInjectModule.Binder.UserSessionSubcomponent.Builder {
    private UserSession seedInstance;

    @Override
    public UserSessionInjectModule.Binder.UserSessionSubcomponent build() {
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
   * Per-fragment graph: the fragment itself serves as its view, and one presenter is cached per
   * subcomponent.
   */
  private final class WorkListDetailListFragmentSubcomponentImpl
      implements WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent {
    private Provider<WorkListDetailListFragment> seedInstanceProvider;

    private Provider<WorkListDetailContract.View> bindViewProvider;

    private Provider<WorkListDetailPresenter> workListDetailPresenterProvider;

    private Provider<WorkListDetailContract.Presenter> bindPresenterProvider;

    private WorkListDetailListFragmentSubcomponentImpl(WorkListDetailListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkListDetailListFragmentSubcomponentBuilder builder) {
      // Wraps the seed so it can feed providers. The builder already guaranteed it is not null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the fragment itself as WorkListDetailContract.View. This holds only
      // while the fragment type implements that interface.
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // This factory builds a new presenter on every get(). The three request factories are
      // likewise uncached, so each presenter gets its own.
      this.workListDetailPresenterProvider =
          WorkListDetailPresenter_Factory.create(
              bindViewProvider,
              WorkDetailQueryRequestFactory_Factory.create(),
              WorkDetailFilterRequestFactory_Factory.create(),
              WorkDetailClassRequestFactory_Factory.create());
      // Caching here gives one presenter per fragment subcomponent. Injecting
      // workListDetailPresenterProvider directly would create a new presenter per get().
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListDetailPresenterProvider);
    }

    @Override
    public void inject(WorkListDetailListFragment instance) {
      injectWorkListDetailListFragment(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListDetailListFragment injectWorkListDetailListFragment(WorkListDetailListFragment instance) {
      // Child fragment injector. It lists the same three app-wide fragment builders, so only those
      // fragment types can be injected as children of this fragment.
      BaseFragment_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      // The cached presenter. Its view is this same fragment instance.
      WorkListDetailListFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  private final class WorkListDetailListFragmentSubcomponentBuilder
      extends WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent.Builder {
    private WorkListDetailListFragment seedInstance;

    @Override
    public WorkListDetailListFragmentInjector.WorkListDetailListFragmentSubcomponent build() {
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
   * Per-fragment graph for WorkListContentFragment, with one cached presenter whose view is the
   * fragment.
   */
  private final class WorkListContentFragmentSubcomponentImpl
      implements WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent {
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
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Uncached factory. bindPresenterProvider below is what keeps the presenter to one instance.
      this.workListContentPresenterProvider = WorkListContentPresenter_Factory.create(bindViewProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListContentPresenterProvider);
    }

    @Override
    public void inject(WorkListContentFragment instance) {
      injectWorkListContentFragment(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListContentFragment injectWorkListContentFragment(WorkListContentFragment instance) {
      BaseFragment_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      WorkListContentFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      // The shared app-wide UserModel, not a per-fragment copy.
      WorkListContentFragment_MembersInjector.injectUserModel(instance, userModelProvider.get());
      return instance;
    }
  }

  private final class WorkListContentFragmentSubcomponentBuilder
      extends WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent.Builder {
    private WorkListContentFragment seedInstance;

    @Override
    public WorkListContentFragmentInjector.WorkListContentFragmentSubcomponent build() {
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
   * This fragment serves as two views: the work-list layout view and the message view. Each view
   * has its own cached presenter.
   */
  private final class WorkListLayoutFragmentSubcomponentImpl
      implements WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent {
    private Provider<WorkListLayoutFragment> seedInstanceProvider;

    private Provider<WorkListContract.LayoutView> bindViewProvider;

    private Provider<WorkListLayoutPresenter> workListLayoutPresenterProvider;

    private Provider<WorkListContract.LayoutPresenter> bindPresenterProvider;

    private Provider<MessageContract.View> bindMessageViewProvider;

    private Provider<List<String>> messageTypeProvider;

    private Provider<MessagePresenter> messagePresenterProvider;

    private Provider<MessageContract.Presenter> bindMessagePresenterProvider;

    private WorkListLayoutFragmentSubcomponentImpl(WorkListLayoutFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkListLayoutFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Both bindViewProvider and bindMessageViewProvider wrap the same seed, so both presenters
      // talk to this one fragment.
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Uses the app-wide UserModel and WorkListModel singletons, so layout state is shared with
      // other screens that use them.
      this.workListLayoutPresenterProvider =
          WorkListLayoutPresenter_Factory.create(bindViewProvider, userModelProvider, workListModelProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) workListLayoutPresenterProvider);
      this.bindMessageViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // This message-type list comes from the work-list module. HomeMineFragment gets its own list
      // from a different module, so the two screens can filter messages differently.
      this.messageTypeProvider = DoubleCheck.provider(WorkListModule_ProvidesMessageTypeFactory.create());
      // MessageManager is an app singleton, so this screen and HomeMineFragment share it while
      // holding separate MessagePresenters.
      this.messagePresenterProvider =
          MessagePresenter_Factory.create(bindMessageViewProvider, messageTypeProvider, messageManagerProvider);
      this.bindMessagePresenterProvider = DoubleCheck.provider((Provider) messagePresenterProvider);
    }

    @Override
    public void inject(WorkListLayoutFragment instance) {
      injectWorkListLayoutFragment(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListLayoutFragment injectWorkListLayoutFragment(WorkListLayoutFragment instance) {
      BaseFragment_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      WorkListLayoutFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      // Injected after the layout presenter. Both presenters already exist once their cached
      // providers are first read.
      WorkListLayoutFragment_MembersInjector.injectMessagePresenter(instance, bindMessagePresenterProvider.get());
      return instance;
    }
  }

  private final class WorkListLayoutFragmentSubcomponentBuilder
      extends WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent.Builder {
    private WorkListLayoutFragment seedInstance;

    @Override
    public WorkListLayoutFragmentInjector.WorkListLayoutFragmentSubcomponent build() {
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
   * PushRouterActivity graph. The view and presenter go through module provider methods instead of
   * plain binds.
   */
  private final class PushRouterActivitySubcomponentImpl
      implements PushRouterActivityInjector.PushRouterActivitySubcomponent {
    private Provider<PushRouterActivity> seedInstanceProvider;

    private Provider<PushRouterContract.View> provideViewProvider;

    private Provider<PushRouterPresenter> pushRouterPresenterProvider;

    private Provider<PushRouterContract.Presenter> providePresenterProvider;

    private PushRouterActivitySubcomponentImpl(PushRouterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PushRouterActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Module method maps the seed Activity to the view. The result is cached for this
      // subcomponent.
      this.provideViewProvider =
          DoubleCheck.provider(ProvidePushViewFactory.create(builder.providers, seedInstanceProvider));
      this.pushRouterPresenterProvider = PushRouterPresenter_Factory.create(provideViewProvider);
      // The presenter factory is uncached; this cached wrapper keeps the presenter to one per
      // Activity.
      this.providePresenterProvider =
          DoubleCheck.provider(ProvidePushPresenterFactory.create(builder.providers, pushRouterPresenterProvider));
    }

    @Override
    public void inject(PushRouterActivity instance) {
      injectPushRouterActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private PushRouterActivity injectPushRouterActivity(PushRouterActivity instance) {
      // Only the fragment injector is set here, unlike most Activities, which also receive a
      // BaseViewActivity dispatcher.
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      PushRouterActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PushRouterActivity. It also carries the PushRouterModule.Providers instance used
   * by its provider methods.
   */
  private final class PushRouterActivitySubcomponentBuilder
      extends PushRouterActivityInjector.PushRouterActivitySubcomponent.Builder {
    private PushRouterModule.Providers providers;

    private PushRouterActivity seedInstance;

    @Override
    public PushRouterActivityInjector.PushRouterActivitySubcomponent build() {
      // There is no setter for providers in this builder, so a default module is always created
      // here.
      if (providers == null) {
        this.providers = new PushRouterModule.Providers();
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
   * WebviewActivity graph. Most settings are read from the Activity's Intent, and this graph hosts
   * a nested WebviewFragment subcomponent.
   */
  private final class WebviewActivitySubcomponentImpl
      implements WebviewActivityInjector.WebviewActivitySubcomponent {
    /**
     * WebviewFragment's builder lives here, not at the root. Only this Activity's injector maps
     * can inject a WebviewFragment.
     */
    private Provider<WebviewFragmentInjector.WebviewFragmentSubcomponent.Builder> webviewFragmentBuilderProvider;

    private Provider<WebviewActivity> seedInstanceProvider;

    private Provider<WebviewContract.View> provideViewProvider;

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

    private Provider<FileChooseControl> provideFileChooseControlProvider;

    private WebviewActivitySubcomponentImpl(WebviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final WebviewActivitySubcomponentBuilder builder) {
      // Fresh builder on each get(), so each WebviewFragment gets its own subcomponent. All of
      // them share this Activity's cached objects, such as the FileChooseControl.
      this.webviewFragmentBuilderProvider =
          new Provider<WebviewFragmentInjector.WebviewFragmentSubcomponent.Builder>() {
            @Override
            public WebviewFragmentInjector.WebviewFragmentSubcomponent.Builder get() {
              return new WebviewFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(ActivityModule_ProvideViewFactory.create(seedInstanceProvider));
      // The Intent is cached on first get(). Every value below is derived from that first result
      // and does not change for the life of this subcomponent.
      this.provideIntentProvider =
          DoubleCheck.provider(ActivityModule_ProvideIntentFactory.create(seedInstanceProvider));
      // The URL, token flag, header flag, broadcast flag, title and the other flags are each read
      // once from the cached Intent and then cached.
      this.getUrlProvider =
          DoubleCheck.provider(ActivityModule_GetUrlFactory.create(provideIntentProvider));
      this.isNeedTokenProvider =
          DoubleCheck.provider(ActivityModule_IsNeedTokenFactory.create(provideIntentProvider));
      this.isShowHeadProvider =
          DoubleCheck.provider(ActivityModule_IsShowHeadFactory.create(provideIntentProvider));
      this.isFromBroadcastProvider =
          DoubleCheck.provider(ActivityModule_IsFromBroadcastFactory.create(provideIntentProvider));
      this.getDefaultTitleProvider =
          DoubleCheck.provider(ActivityModule_GetDefaultTitleFactory.create(provideIntentProvider));
      this.isAutoSetTitleProvider =
          DoubleCheck.provider(ActivityModule_IsAutoSetTitleFactory.create(provideIntentProvider));
      this.isSendBackEventProvider =
          DoubleCheck.provider(ActivityModule_IsSendBackEventFactory.create(provideIntentProvider));
      // Uncached presenter factory fed by the Intent-derived values above.
      // providePresenterProvider below is what makes it one per Activity.
      this.webviewPresenterProvider =
          WebviewPresenter_Factory.create(provideViewProvider, getUrlProvider, isNeedTokenProvider,
              isShowHeadProvider, isFromBroadcastProvider, getDefaultTitleProvider, isAutoSetTitleProvider,
              isSendBackEventProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(ActivityModule_PresenterFactory.create(webviewPresenterProvider));
      this.needSupportFileChooseProvider =
          DoubleCheck.provider(ActivityModule_NeedSupportFileChooseFactory.create(provideIntentProvider));
      // Built from the Activity and the Intent's file-choose flag. Cached, so the Activity and
      // every WebviewFragment inside it share one FileChooseControl.
      this.provideFileChooseControlProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideFileChooseControlFactory.create(seedInstanceProvider, needSupportFileChooseProvider));
    }

    @Override
    public void inject(WebviewActivity instance) {
      injectWebviewActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      // Four fragment types here: the three app-wide ones plus WebviewFragment, which exists only
      // inside this Activity.
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(WebviewFragment.class, webviewFragmentBuilderProvider)
              .build()));
      // A second, separate dispatcher with the same four entries. When a fragment type is added,
      // both maps need the entry or one injection path will not find it.
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(WebviewFragment.class, webviewFragmentBuilderProvider)
              .build()));
      WebviewActivity_MembersInjector.setPresenter(instance, providePresenterProvider.get());
      WebviewActivity_MembersInjector.setFileChooseControl(instance, provideFileChooseControlProvider.get());
      return instance;
    }

    /**
     * Per-fragment H5 graph: host, message dispatcher, protocol plugins and presenter, all built
     * around this fragment.
     */
    private final class WebviewFragmentSubcomponentImpl
        implements WebviewFragmentInjector.WebviewFragmentSubcomponent {
      private Provider<WebviewFragment> fragmentProvider;

      private Provider<H5Host> getH5HostProvider;

      private Provider<Dispatcher<String>> dispatcherProvider;

      private Provider<AbstractProtocolHandler> mainPluginProvider;

      private Provider<AbstractProtocolHandler> webViewBridgeProvider;

      private Provider<WebContract.View> getViewProvider;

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
        this.fragmentProvider = InstanceFactory.create(builder.seedInstance);
        // The H5Host is derived from the fragment and cached. The dispatcher and main plugin below
        // both use this one host.
        this.getH5HostProvider =
            DoubleCheck.provider(WebviewFragmentModule_GetH5HostFactory.create(fragmentProvider));
        // Uses the root's Parser singleton, the same one the ServiceLocator holds.
        this.dispatcherProvider =
            DoubleCheck.provider(WebviewFragmentModule_DispatcherFactory.create(getH5HostProvider, provideParseProvider));
        // The main plugin depends on both the host and the dispatcher, so those must be assigned
        // first.
        this.mainPluginProvider =
            DoubleCheck.provider(WebviewFragmentModule_MainPluginFactory.create(getH5HostProvider, dispatcherProvider));
        // The bridge wraps the cached main plugin. The fragment's main plugin and its
        // "WebViewBridge" entry are therefore built on the same handler instance.
        this.webViewBridgeProvider =
            DoubleCheck.provider(WebviewFragmentModule_WebViewBridgeFactory.create(mainPluginProvider));
        // The raw cast binds the fragment itself as WebContract.View. This holds only while
        // WebviewFragment implements that interface.
        this.getViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        // The fragment's arguments Bundle is cached on first get(). The token flag, URL and
        // back-event flag are read from it once.
        this.argumentProvider =
            DoubleCheck.provider(FragmentModule_ArgumentFactory.create(fragmentProvider));
        this.getNeedSetTokenProvider =
            DoubleCheck.provider(FragmentModule_GetNeedSetTokenFactory.create(argumentProvider));
        this.fragmentUrlProvider =
            DoubleCheck.provider(FragmentModule_GetUrlFactory.create(argumentProvider));
        this.getNeedSendBackEventProvider =
            DoubleCheck.provider(FragmentModule_GetNeedSendBackEventFactory.create(argumentProvider));
        // Uncached factory. getPresenterProvider below keeps the presenter to one per fragment.
        this.webPresenterProvider =
            WebPresenter_Factory.create(getViewProvider, getNeedSetTokenProvider, fragmentUrlProvider,
                getNeedSendBackEventProvider);
        this.getPresenterProvider = DoubleCheck.provider((Provider) webPresenterProvider);
      }

      @Override
      public void inject(WebviewFragment instance) {
        injectWebviewFragment(instance);
      }

      @SuppressWarnings("unchecked")
      private WebviewFragment injectWebviewFragment(WebviewFragment instance) {
        // Same four entries as the enclosing Activity's maps, so a nested WebviewFragment can be
        // injected as a child.
        BaseFragment_MembersInjector.injectFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
                .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
                .put(WorkListContentFragment.class, workListContentBuilderProvider)
                .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
                .put(WebviewFragment.class, webviewFragmentBuilderProvider)
                .build()));
        WebviewFragment_MembersInjector.setMainPlugin(instance, mainPluginProvider.get());
        // Single-entry map under the key "WebViewBridge". Any other plugin name looked up in it
        // finds nothing.
        WebviewFragment_MembersInjector.setPluginMap(instance, Collections.singletonMap("WebViewBridge", webViewBridgeProvider.get()));
        WebviewFragment_MembersInjector.setPresenter(instance, getPresenterProvider.get());
        // A new UrlParser for every injected fragment. It is not shared.
        WebviewFragment_MembersInjector.setUrlParser(instance, new UrlParser());
        // Read from the enclosing Activity subcomponent, so this is the Activity's
        // FileChooseControl, not a per-fragment one.
        WebviewFragment_MembersInjector.setFileChooseControl(instance, provideFileChooseControlProvider.get());
        // Empty map: no protocol instance class has an injector bound.
        WebviewFragment_MembersInjector.setProtocolInstanceInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
        return instance;
      }
    }

    /**
     * Builder for WebviewFragment. It is nested in the Activity subcomponent so the fragment graph
     * can reach that Activity's providers.
     */
    private final class WebviewFragmentSubcomponentBuilder
        extends WebviewFragmentInjector.WebviewFragmentSubcomponent.Builder {
      private WebviewFragment seedInstance;

      @Override
      public WebviewFragmentInjector.WebviewFragmentSubcomponent build() {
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

  private final class WebviewActivitySubcomponentBuilder
      extends WebviewActivityInjector.WebviewActivitySubcomponent.Builder {
    private WebviewActivity seedInstance;

    @Override
    public WebviewActivityInjector.WebviewActivitySubcomponent build() {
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
   * MessageListActivity graph: the Activity is the view, with one cached presenter backed by the
   * shared MessageManager.
   */
  private final class MessageListActivitySubcomponentImpl
      implements MessageListActivityInjector.MessageListActivitySubcomponent {
    private Provider<MessageListActivity> seedInstanceProvider;

    private Provider<MessageListContract.View> provideViewProvider;

    private Provider<MessageListPresenter> messageListPresenterProvider;

    private Provider<MessageListContract.Presenter> presenterProvider;

    private MessageListActivitySubcomponentImpl(MessageListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageListActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Uncached factory. presenterProvider below is what yields one presenter per Activity.
      this.messageListPresenterProvider =
          MessageListPresenter_Factory.create(provideViewProvider, messageManagerProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) messageListPresenterProvider);
    }

    @Override
    public void inject(MessageListActivity instance) {
      injectMessageListActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      // A new adapter for every injection. It is not held by the component.
      MessageListActivity_MembersInjector.injectAdapter(instance, new MessageListAdapter());
      MessageListActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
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
   * This Activity gets only the two fragment dispatchers, with no presenter or other members.
   */
  private final class WorkListDetailActivitySubcomponentImpl
      implements WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent {
    /**
     * Nothing from the builder is kept. The seed is only checked in build().
     */
    private WorkListDetailActivitySubcomponentImpl(WorkListDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WorkListDetailActivity instance) {
      injectWorkListDetailActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private WorkListDetailActivity injectWorkListDetailActivity(WorkListDetailActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      return instance;
    }
  }

  private final class WorkListDetailActivitySubcomponentBuilder
      extends WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent.Builder {
    private WorkListDetailActivity seedInstance;

    @Override
    public WorkListDetailActivityInjector.WorkListDetailActivitySubcomponent build() {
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
   * HomeActivity graph. It hosts the nested HomeMineFragment subcomponent next to its own
   * presenter.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivityInjector.HomeActivitySubcomponent {
    private Provider<HomeMineFragmentInjector.HomeMineFragmentSubcomponent.Builder> homeMineFragmentBuilderProvider;

    private Provider<HomeActivity> seedInstanceProvider;

    private Provider<HomeContract.View> provideViewProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeContract.Presenter> presenterProvider;

    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      // HomeMineFragment's builder lives here, so only HomeActivity's maps can inject a
      // HomeMineFragment. Each get() gives a new builder.
      this.homeMineFragmentBuilderProvider =
          new Provider<HomeMineFragmentInjector.HomeMineFragmentSubcomponent.Builder>() {
            @Override
            public HomeMineFragmentInjector.HomeMineFragmentSubcomponent.Builder get() {
              return new HomeMineFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The raw cast binds the Activity itself as HomeContract.View. This holds only while
      // HomeActivity implements that interface.
      this.provideViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.homePresenterProvider = HomePresenter_Factory.create(provideViewProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Three app-wide fragment types plus HomeMineFragment. The second dispatcher below carries
      // the same four entries and must stay in step with this one.
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
              .build()));
      HomeActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * This fragment serves as both the message view and the HomeMine view, with a separate cached
     * presenter for each.
     */
    private final class HomeMineFragmentSubcomponentImpl
        implements HomeMineFragmentInjector.HomeMineFragmentSubcomponent {
      private Provider<HomeMineFragment> fragmentProvider;

      private Provider<MessageContract.View> bindMessageViewProvider;

      private Provider<List<String>> messageTypeProvider;

      private Provider<MessagePresenter> messagePresenterProvider;

      private Provider<MessageContract.Presenter> bindMessagePresenterProvider;

      private Provider<HomeMineContract.View> bindHomeMineViewProvider;

      private Provider<HomeMinePresenter> homeMinePresenterProvider;

      private Provider<HomeMineContract.Presenter> bindHomeMinePresenterProvider;

      private HomeMineFragmentSubcomponentImpl(HomeMineFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeMineFragmentSubcomponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.create(builder.seedInstance);
        this.bindMessageViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        // HomeMine's own message-type list, separate from the one the work-list layout fragment
        // receives.
        this.messageTypeProvider =
            DoubleCheck.provider(HomeMineModule_ProvidesMessageTypeFactory.create());
        // Shares the app-wide MessageManager with WorkListLayoutFragment, but this
        // MessagePresenter belongs to this fragment alone.
        this.messagePresenterProvider =
            MessagePresenter_Factory.create(bindMessageViewProvider, messageTypeProvider, messageManagerProvider);
        this.bindMessagePresenterProvider = DoubleCheck.provider((Provider) messagePresenterProvider);
        // Wraps the same seed as bindMessageViewProvider, so both presenters address this one
        // fragment.
        this.bindHomeMineViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
        this.homeMinePresenterProvider =
            HomeMinePresenter_Factory.create(bindHomeMineViewProvider, userModelProvider);
        this.bindHomeMinePresenterProvider = DoubleCheck.provider((Provider) homeMinePresenterProvider);
      }

      @Override
      public void inject(HomeMineFragment instance) {
        injectHomeMineFragment(instance);
      }

      @SuppressWarnings("unchecked")
      private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
        // Includes HomeMineFragment, so a HomeMineFragment nested in another can be injected
        // through this fragment's dispatcher.
        BaseFragment_MembersInjector.injectFragmentInjector(instance,
            DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4)
                .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
                .put(WorkListContentFragment.class, workListContentBuilderProvider)
                .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
                .put(HomeMineFragment.class, homeMineFragmentBuilderProvider)
                .build()));
        HomeMineFragment_MembersInjector.injectMessagePresenter(instance, bindMessagePresenterProvider.get());
        HomeMineFragment_MembersInjector.injectPresenter(instance, bindHomeMinePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomeMineFragment, nested in HomeActivity's subcomponent so it can reach that
     * Activity's builder provider.
     */
    private final class HomeMineFragmentSubcomponentBuilder
        extends HomeMineFragmentInjector.HomeMineFragmentSubcomponent.Builder {
      private HomeMineFragment seedInstance;

      @Override
      public HomeMineFragmentInjector.HomeMineFragmentSubcomponent build() {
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

  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityInjector.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public HomeActivityInjector.HomeActivitySubcomponent build() {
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
   * LoginActivity serves as both the login view and the account view. Each has its own cached
   * presenter, and both use the shared UserModel.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityInjector.LoginActivitySubcomponent {
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<LoginContract.View> bindLoginViewProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<LoginContract.Presenter> bindLoginPresenterProvider;

    private Provider<AccountContract.View> bindAccountViewProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<AccountContract.Presenter> bindAccountPresenterProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindLoginViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // LoginRepository and UserModel are root singletons, so login results stored through them
      // are visible app-wide.
      this.loginPresenterProvider =
          LoginPresenter_Factory.create(bindLoginViewProvider, loginRepositoryProvider, userModelProvider);
      this.bindLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterProvider);
      // Wraps the same seed as bindLoginViewProvider, so the account presenter also talks to this
      // Activity.
      this.bindAccountViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.accountPresenterProvider = AccountPresenter_Factory.create(bindAccountViewProvider, userModelProvider);
      this.bindAccountPresenterProvider = DoubleCheck.provider((Provider) accountPresenterProvider);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      LoginActivity_MembersInjector.injectPresenter(instance, bindLoginPresenterProvider.get());
      LoginActivity_MembersInjector.injectAccountPresenter(instance, bindAccountPresenterProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityInjector.LoginActivitySubcomponent build() {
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
   * RegisterActivity graph. Its presenter uses the shared RegisterManager and LoginRepository
   * singletons.
   */
  private final class RegisterActivitySubcomponentImpl
      implements RegisterActivityInjector.RegisterActivitySubcomponent {
    private Provider<RegisterActivity> seedInstanceProvider;

    private Provider<RegisterContract.View> bindViewProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<RegisterContract.Presenter> bindPresenterProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // Shares LoginRepository with LoginActivity's presenter, so both work against the same
      // repository instance.
      this.registerPresenterProvider =
          RegisterPresenter_Factory.create(bindViewProvider, registerManagerProvider, loginRepositoryProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) registerPresenterProvider);
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      RegisterActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  private final class RegisterActivitySubcomponentBuilder
      extends RegisterActivityInjector.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public RegisterActivityInjector.RegisterActivitySubcomponent build() {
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
   * FeedbackActivity graph with one cached presenter backed by the shared FeedbackManager.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements FeedbackActivityInjector.FeedbackActivitySubcomponent {
    private Provider<FeedbackActivity> seedInstanceProvider;

    private Provider<FeedbackContract.View> bindViewProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private Provider<FeedbackContract.Presenter> bindPresenterProvider;

    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(bindViewProvider, feedbackManagerProvider);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) feedbackPresenterProvider);
    }

    @Override
    public void inject(FeedbackActivity instance) {
      injectFeedbackActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      FeedbackActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }
  }

  private final class FeedbackActivitySubcomponentBuilder
      extends FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityInjector.FeedbackActivitySubcomponent build() {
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
   * AboutActivity serves as both the about view and the update view, with one cached presenter
   * each.
   */
  private final class AboutActivitySubcomponentImpl implements AboutActivityInjector.AboutActivitySubcomponent {
    private Provider<AboutActivity> seedInstanceProvider;

    private Provider<AboutContract.View> bindAboutViewProvider;

    private Provider<AboutPresenter> aboutPresenterProvider;

    private Provider<AboutContract.Presenter> bindAboutPresenterProvider;

    private Provider<UpdateContract.View> bindUpdateViewProvider;

    private Provider<UpdatePresenter> updatePresenterProvider;

    private Provider<UpdateContract.Presenter> bindUpdatePresenterProvider;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindAboutViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.aboutPresenterProvider = AboutPresenter_Factory.create(bindAboutViewProvider);
      this.bindAboutPresenterProvider = DoubleCheck.provider((Provider) aboutPresenterProvider);
      // Same seed as bindAboutViewProvider. The update presenter shares the app-wide UpdateManager
      // with SplashActivity's.
      this.bindUpdateViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.updatePresenterProvider = UpdatePresenter_Factory.create(bindUpdateViewProvider, updateManagerProvider);
      this.bindUpdatePresenterProvider = DoubleCheck.provider((Provider) updatePresenterProvider);
    }

    @Override
    public void inject(AboutActivity instance) {
      injectAboutActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      AboutActivity_MembersInjector.injectPresenter(instance, bindAboutPresenterProvider.get());
      AboutActivity_MembersInjector.injectUpdatePresenter(instance, bindUpdatePresenterProvider.get());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityInjector.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public AboutActivityInjector.AboutActivitySubcomponent build() {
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
   * SplashActivity serves as three views: splash, update and account. Each view has its own cached
   * presenter, all bound to this one Activity.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<SplashContract.View> bindSplashViewProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.Presenter> bindSplashPresenterProvider;

    private Provider<UpdateContract.View> bindUpdateViewProvider;

    private Provider<UpdatePresenter> updatePresenterProvider;

    private Provider<UpdateContract.Presenter> bindUpdatePresenterProvider;

    private Provider<AccountContract.View> bindAccountViewProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private Provider<AccountContract.Presenter> bindAccountPresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.bindSplashViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.splashPresenterProvider = SplashPresenter_Factory.create(bindSplashViewProvider);
      this.bindSplashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterProvider);
      // The update and account views both wrap the same seed as the splash view.
      this.bindUpdateViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.updatePresenterProvider = UpdatePresenter_Factory.create(bindUpdateViewProvider, updateManagerProvider);
      this.bindUpdatePresenterProvider = DoubleCheck.provider((Provider) updatePresenterProvider);
      this.bindAccountViewProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      // This account presenter is separate from LoginActivity's, but both read the same shared
      // UserModel.
      this.accountPresenterProvider = AccountPresenter_Factory.create(bindAccountViewProvider, userModelProvider);
      this.bindAccountPresenterProvider = DoubleCheck.provider((Provider) accountPresenterProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      BaseViewActivity_MembersInjector.setDispatchingAndroidInjector(instance,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(3)
              .put(WorkListLayoutFragment.class, workListLayoutBuilderProvider)
              .put(WorkListContentFragment.class, workListContentBuilderProvider)
              .put(WorkListDetailListFragment.class, workListDetailListBuilderProvider)
              .build()));
      // Three distinct presenters. Each is created on its provider's first get() here and reused
      // for the life of this subcomponent.
      SplashActivity_MembersInjector.injectPresenter(instance, bindSplashPresenterProvider.get());
      SplashActivity_MembersInjector.injectUpdatePresenter(instance, bindUpdatePresenterProvider.get());
      SplashActivity_MembersInjector.injectAccountPresenter(instance, bindAccountPresenterProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityInjector.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityInjector.SplashActivitySubcomponent build() {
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
