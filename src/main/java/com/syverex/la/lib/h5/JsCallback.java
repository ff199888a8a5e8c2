/*
 * Result consumer that turns each value into a JsCall on funcName and runs it through the host.
 */
package com.syverex.la.lib.h5;

import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.h5.jscall.JsCall;

public class JsCallback implements ResultConsumer {
    public String funcName;
    public H5Host host;

    public JsCallback(H5Host host, String funcName) {
        this.funcName = funcName;
        this.host = host;
    }


    @Override
    public void accept(Object object) {
        JsCall call;
        // A ready JsCall runs as is, and an Object[] becomes the argument list. Any other value,
        // including null, becomes a single argument. A null funcName yields a null call, which is
        // still passed to the host.
        if (object instanceof JsCall) {
            call = (JsCall) object;
        } else {
            if (object instanceof Object[]) {
                call = JsCall.create(funcName);
                if (call != null) {
                    call.setArgs((Object[]) object);
                }
            } else {
                call = JsCall.create(funcName, object);
            }
        }

        host.executeJsCall(call);
    }

    public String getFuncName() {
        return funcName;
    }
}
