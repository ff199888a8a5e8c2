/*
 * Shares one logger constant, implicitly static and final, across dispatch classes.
 */
package com.syverex.la.lib.dispatch;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface DispatchLogs {
    Logger log = Log2.getLogger("com.syverex.la.lib.dispatch","dispatch");
}
