/*
 * Shared parent for the H5 protocol handlers; it only forwards the given dispatcher to
 * H5Dispatcher.
 */
package com.syverex.la.module.h5.base.bridge;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Dispatcher;

/**
 * 协议处理基类
 */

public abstract class AbstractProtocolHandler extends H5Dispatcher {
    public AbstractProtocolHandler(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
