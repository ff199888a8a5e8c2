/*
 * Shares one logger, implicitly static and final, across task code.
 */
package com.syverex.la.kernal.task;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface TaskLog {
    Logger log = Log2.getLogger("com.syverex.la.kernal.task", "task");
}
