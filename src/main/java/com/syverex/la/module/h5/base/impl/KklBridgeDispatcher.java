/*
 * H5Scheduler variant whose result handlers are JsCallbackImpl instances, so each protocol's
 * result is sent back to page script through the same host.
 */
package com.syverex.la.module.h5.base.impl;

import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.ProtocolLookup;
import com.syverex.la.lib.dispatch.parser.Parser;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.H5Scheduler;

public class KklBridgeDispatcher extends H5Scheduler {

    public KklBridgeDispatcher(H5Host host, ProtocolLookup manager, Parser protocolParser, ProtocolSpec... protocolSpecs) {
        super(host, manager, protocolParser, protocolSpecs);
    }

    @Override
    public ResultConsumer createHandler(String callback, ProtocolSpec spec) {
        // The spec's name becomes the JsCall method name, and an empty callback selects the
        // default callback name.
        return new JsCallbackImpl(this.host, spec.getName(), callback);
    }
}
