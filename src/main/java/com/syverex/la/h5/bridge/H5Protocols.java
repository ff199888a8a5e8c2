/*
 * Pairs each bridge method name that a web page may call with the handler class that serves it,
 * and gathers the pairs into one array. Each constant is built once, when the interface is first
 * initialized, by DispatchRequest.create from a handler class and a name string. The protocols
 * array refers to those same objects. WebviewFragmentModule.provideDispatcher passes the array to
 * KklBridgeDispatcher, so a pair left out of the array is not handed to that dispatcher even
 * though its constant exists.
 */
package com.syverex.la.h5.bridge;

import com.syverex.la.h5.protocol.handlers.DefaultMessageHandler;
import com.syverex.la.h5.protocol.handlers.DeviceInfoHandler;
import com.syverex.la.h5.protocol.handlers.NavigationBarHandler;
import com.syverex.la.h5.protocol.handlers.RouterUrlHandler;
import com.syverex.la.module.h5.base.model.DispatchRequest;
import com.syverex.la.module.h5.base.protocol.impl.CloseActivityProtocol;
import com.syverex.la.module.h5.base.protocol.impl.CloseWithToastProtocol;
import com.syverex.la.module.h5.base.protocol.impl.PostEventProtocol;
import com.syverex.la.module.h5.base.protocol.impl.PostSecondEventProtocol;
import com.syverex.la.module.h5.base.protocol.impl.PostThirdEventProtocol;
import com.syverex.la.module.h5.base.protocol.impl.RegisterEventProtocol;
import com.syverex.la.module.h5.base.protocol.impl.UnregisterEventProtocol;

public interface H5Protocols {
    DispatchRequest quitWebViewHandler = DispatchRequest.create(CloseActivityProtocol.class, "quitWebView");
    DispatchRequest quitWebViewWithErrorHandler = DispatchRequest.create(CloseWithToastProtocol.class, "quitWebViewWithError");
    DispatchRequest webContentLoadedHandler = DispatchRequest.create(PostThirdEventProtocol.class, "webContentLoaded");
    DispatchRequest refreshAfterWebViewQuitHandler = DispatchRequest.create(PostEventProtocol.class, "refreshAfterWebViewQuit");
    DispatchRequest webContentLoadedAllHandler = DispatchRequest.create(PostSecondEventProtocol.class, "webContentLoadedAll");
    DispatchRequest registerEventHandler = DispatchRequest.create(RegisterEventProtocol.class, "registerEvent");
    DispatchRequest unRegisterEventHandler = DispatchRequest.create(UnregisterEventProtocol.class, "unRegisterEvent");
    /**
     * invokeSignIn is served by DefaultMessageHandler rather than by a handler class of its own.
     */
    DispatchRequest invokeSignInHandler = DispatchRequest.create(DefaultMessageHandler.class, "invokeSignIn");
    DispatchRequest commonRouterHandler = DispatchRequest.create(RouterUrlHandler.class, "commonRouter");
    DispatchRequest getDeviceInfoHandler = DispatchRequest.create(DeviceInfoHandler.class, "getDeviceInfo");
    DispatchRequest setNavigationBarHandler = DispatchRequest.create(NavigationBarHandler.class, "setNavigationBar");


    /**
     * Entries differ in order from the declarations above: webContentLoadedAllHandler comes after
     * the event register and unregister pairs. Each of the eleven constants appears exactly once.
     * A new pair needs both a constant and an entry here.
     */
    DispatchRequest[] protocols = new DispatchRequest[]{
            quitWebViewHandler,
            quitWebViewWithErrorHandler,
            webContentLoadedHandler,
            refreshAfterWebViewQuitHandler,
            registerEventHandler,
            unRegisterEventHandler,

            webContentLoadedAllHandler,
            invokeSignInHandler,
            commonRouterHandler,
            getDeviceInfoHandler,
            setNavigationBarHandler,
    };
}
