/*
 * Central constants for the lf layer: two module identifier strings and five shared loggers. Three
 * loggers are reused from other log holders, and two are built by Log2.getLogger from those
 * identifiers.
 */
package com.syverex.la.kernal.lf;

import com.syverex.la.kernal.http.HttpLog;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.core.CoreLoggerHolder;
import com.syverex.la.kernal.task.TaskLog;

public interface LfModules {
    String UTIL_MODULE = "com.syverex.la.module.lfutil";

    String IF_MODULE = "com.syverex.la.module.lfif";

    Logger httpLogger = HttpLog.log;
    Logger parseLogger = TaskLog.log;
    Logger utilLogger = Log2.getLogger(UTIL_MODULE, "util");
    Logger coreLogger = CoreLoggerHolder.log;
    Logger ifLogger = Log2.getLogger(IF_MODULE, "lf");

}
