/*
 * Two loggers, each obtained from Log2 once when the interface is first initialized and then
 * shared.
 */
package com.syverex.la.framework.config;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface LogChannels {
    Logger frameworkLogger = Log2.getLogger("com.syverex.la.framework", "framework");
    Logger uploadLogger = Log2.getLogger("com.syverex.la.frameworkupload", "logUpload");
}
