/*
 * ProtocolManager that also acts as the ProtocolLookup. After each protocol instance is created,
 * it runs member injection only when the dispatch context is a WebviewFragment and the protocol is
 * a BaseProtocol marked web-only. All other protocols are left exactly as created.
 */
package com.syverex.la.module.h5.base.impl;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.ProtocolLookup;
import com.syverex.la.lib.dispatch.ProtocolManager;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.constant.H5Logger;
import com.syverex.la.module.h5.base.protocol.BaseProtocol;

import dagger.android.DispatchingAndroidInjector;

public class WebviewInjectDispatcher extends ProtocolManager implements ProtocolLookup{
    public WebviewInjectDispatcher(DispatchContext dispatchContext) {
        super(dispatchContext);
    }

    @Override
    protected void onProtocolCreated(DispatchContext dispatchContext, RequestInvoker dispatch) {
        if(dispatchContext instanceof WebviewFragment){
            DispatchingAndroidInjector<RequestInvoker> injector = ((WebviewFragment) dispatchContext).getProtocolInstanceInjector();
            // The fragment's DispatchingAndroidInjector looks up a factory by the protocol's
            // class, and inject throws if no factory is bound for that class.
            if((dispatch instanceof BaseProtocol) && ((BaseProtocol) dispatch).isWebOnly()){
                injector.inject(dispatch);
                H5Logger.logger.info("after inject");
            }
        }
    }
}
