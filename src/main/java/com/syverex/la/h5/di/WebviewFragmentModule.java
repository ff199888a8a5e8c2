/*
 * Builds the fragment-scoped web bridge in a chain of bindings. The WebviewFragment serves as the
 * H5Host. A dispatcher is built from that host, a JSON parser and the H5Protocols table. A
 * ProtocolBridge over the host and dispatcher is bound as mainPlugin and placed into the handler
 * map under WebViewBridge. Each binding depends on the one before it, so changing the host type
 * affects every step.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.bridge.H5Protocols;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.parser.impl.JsonParser;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;
import com.syverex.la.module.h5.base.bridge.ProtocolBridge;
import com.syverex.la.module.h5.base.impl.KklBridgeDispatcher;
import com.syverex.la.module.h5.base.impl.WebviewInjectDispatcher;
import com.syverex.la.module.h5.base.model.DispatchRequest;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Named;

@Module
public class WebviewFragmentModule {
    @FragmentScope
    @Provides
    public static H5Host provideFragmentView(WebviewFragment fragment){
        return fragment;
    }

    @FragmentScope
    @Provides
    public static Dispatcher<String> provideDispatcher(H5Host fragmentView, JsonConverter bus){
        // This is the shared static table, so every fragment's dispatcher receives the same
        // DispatchRequest objects.
        DispatchRequest[] protocols = H5Protocols.protocols;

        // This second dispatcher is built over the same host and handed to KklBridgeDispatcher as
        // its second argument.
        WebviewInjectDispatcher localDispatcher = new WebviewInjectDispatcher(fragmentView);
        // The JsonConverter is wrapped in a new JsonParser each time a dispatcher is built.
        KklBridgeDispatcher mainDispatcher = new KklBridgeDispatcher(fragmentView,localDispatcher,new JsonParser(bus), protocols);

        return mainDispatcher;
    }

    @FragmentScope
    @Provides
    @Named("mainPlugin")
    public static AbstractProtocolHandler provideMainPlugin(H5Host fragmentView, Dispatcher<String> mainDispatcher) {
        return new ProtocolBridge(fragmentView, mainDispatcher);
    }


    @FragmentScope
    @Provides
    @IntoMap
    @StringKey("WebViewBridge")
    public static AbstractProtocolHandler provideWebViewBridge(@Named("mainPlugin")AbstractProtocolHandler mainPlugin) {
        return mainPlugin;
    }
}
