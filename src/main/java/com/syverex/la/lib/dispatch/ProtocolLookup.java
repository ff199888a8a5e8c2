/*
 * Resolves a RequestInvoker either by a numeric request code or by a ProtocolSpec.
 */
package com.syverex.la.lib.dispatch;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;

public interface ProtocolLookup {

    RequestInvoker getProtocolByCode(int requestCode);

    RequestInvoker getProtocol(ProtocolSpec protocol);

}
