/*
 * Dagger module for a WebviewFragment's scope. It exposes the fragment's arguments Bundle and
 * reads three named values from it. It also declares a map of injector factories keyed by
 * RequestInvoker class, which may be empty, and binds WebPresenter and the fragment itself to the
 * WebContract interfaces. Every binding is @FragmentScope, so one fragment component reuses a
 * single value per binding.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.module.h5.base.WebContract;
import com.syverex.la.module.h5.base.WebPresenter;
import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.multibindings.Multibinds;

import java.util.Map;

import javax.inject.Named;

@Module
public abstract class WebviewFragmentModule {
    // ============================================================================
    //  从参数Bundle提取参数的提供方法
    // ============================================================================
    @FragmentScope@Provides
    public static Bundle provideFragmentBundle(WebviewFragment fragment) { return  fragment.getArguments(); }

    /**
     * Defaults to true when the key is absent, so the token is added unless the caller stores
     * false explicitly.
     */
    @FragmentScope@Provides @Named("need_set_token_to_url")
    public static boolean provideNeedSetTokenToUrl(Bundle bundle){
        return bundle.getBoolean("need_set_token_to_url", true);
    }

    /**
     * Returns null when the Bundle has no url key.
     */
    @FragmentScope@Provides@Named("url")
    public static @Nullable String  provideUrl(Bundle bundle){
        return bundle.getString("url");
    }

    /**
     * Also defaults to true when the key is missing.
     */
    @FragmentScope@Provides@Named("need_send_back_event")
    public static boolean provideNeedSendBackEvent(Bundle bundle){
        return bundle.getBoolean("need_send_back_event", true);
    }

    // ===============================================================
    //  消息分发和事件回调接口类
    // ===============================================================
    @Multibinds
    @FragmentScope
    public abstract Map<Class<? extends RequestInvoker>, AndroidInjector.Factory<? extends RequestInvoker>> protocolInjectorFactories();

    /**
     * Lets anything that asks for WebContract.Presenter receive the scoped WebPresenter instance.
     */
    @Binds@FragmentScope
    public abstract WebContract.Presenter bindDispatchHandler(WebPresenter handler);

    @Binds@FragmentScope
    public abstract WebContract.View2 bindFragmentInterface(WebviewFragment fragment);
}
