/*
 * Drives one JSON call from a page through ProtocolBridge into KklBridgeDispatcher, whose only
 * registered DispatchRequest maps "registerEvent" to RegisterEventProtocol. The host records what
 * reaches it: evaluateJs calls go into registered and executeJsCall calls into toPage. The test
 * can therefore read the protocol's effect and the callback sent back to the page separately from
 * the string reply. A second call names a method with no DispatchRequest and must come back as a
 * failure carrying -998.
 */
package com.syverex.la.module.h5.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.lf.facade.ServiceLocator;
import com.syverex.la.kernal.lf.facade.ServiceLocatorFactory;
import com.syverex.la.kernal.lf.facade.ServiceLocatorMembersInjector;
import com.syverex.la.kernal.plugins.GsonParser;
import com.syverex.la.lib.dispatch.Request;
import com.syverex.la.lib.dispatch.parser.impl.JsonParser;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.syverex.la.module.h5.base.bridge.ProtocolBridge;
import com.syverex.la.module.h5.base.impl.KklBridgeDispatcher;
import com.syverex.la.module.h5.base.impl.WebviewInjectDispatcher;
import com.syverex.la.module.h5.base.model.DispatchRequest;
import com.syverex.la.module.h5.base.protocol.impl.RegisterEventProtocol;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A page's WebViewBridge.call reaching its protocol through the dispatcher, and the reply going back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BridgeCallTest {
    /**
     * Each evaluateJs call is kept as "eventName->callback", so one registration of viewOnResume
     * with onShow prints as "[viewOnResume->onShow]".
     */
    final List<String> registered = new ArrayList<>();
    /**
     * The JsCalls the bridge sends back to the page, in order; index 0 is the first reply.
     */
    final List<JsCall> toPage = new ArrayList<>();

    /** Stands for the web screen (WebviewFragment) as the bridge's host. */
    final H5Host host = new H5Host() {
        public void loadUrl(String eventName) { }
        // ArrayList.add returns true, so every call reports to the bridge that it reached the
        // page.
        public boolean executeJsCall(JsCall call) { return toPage.add(call); }
        public void evaluateJs(String eventName, String callback) { registered.add(eventName + "->" + callback); }
        public WebView getWebView() { return null; }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public Response newResponse(Request request) { return null; }
    };

    @Test
    public void registerEventReachesItsProtocolAndTheReplyGoesBack() {
        JsonConverter json = new GsonParser(new Gson());
        ServiceLocator locator = ServiceLocatorFactory.newInstance();
        // The Gson-backed converter goes into the service locator before the dispatcher chain is
        // built from the same converter.
        ServiceLocatorMembersInjector.injectParse(locator, json);
        // as h5/di/WebviewFragmentModule builds the chain
        KklBridgeDispatcher dispatcher = new KklBridgeDispatcher(host, new WebviewInjectDispatcher(host), new JsonParser(json),
                DispatchRequest.create(RegisterEventProtocol.class, "registerEvent"));
        ProtocolBridge bridge = new ProtocolBridge(host, dispatcher);

        // params is a JSON object written as a string inside the outer JSON, so its quotes are
        // escaped twice: once for the inner JSON and once for the Java literal.
        String reply = bridge.call("{\"method\":\"registerEvent\",\"params\":\"{\\\"eventName\\\":\\\"viewOnResume\\\",\\\"callback\\\":\\\"onShow\\\"}\"}");
        assertEquals("[viewOnResume->onShow]", registered.toString());
        assertTrue(reply, reply.contains("\"success\":true"));
        // The callback to the page carries the handled method name as its first argument.
        JsCall call = toPage.get(0);
        assertEquals("WebViewBridgeCallback", call.name);
        assertEquals("registerEvent", call.args[0]);

        // The call has no params, and its method matches no registered DispatchRequest.
        String unknown = bridge.call("{\"method\":\"noSuchMethod\"}");
        assertTrue(unknown, unknown.contains("\"success\":false") && unknown.contains("-998"));
    }
}
