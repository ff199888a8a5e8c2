/*
 * Shared logger for the h5 classes, created once at interface initialization.
 */
package com.syverex.la.lib.h5;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface H5Logger {
    Logger logger = Log2.getLogger("h5", "h5");
}
