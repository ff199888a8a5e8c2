/*
 * Holds one shared logger for the core package, reached by implementers as log.
 */
package com.syverex.la.kernal.core;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface CoreLoggerHolder {
    Logger log = Log2.getLogger("com.syverex.la.kernal.core", "core");
}
