/*
 * Shares one logger for the event bus package through an interface constant.
 */
package com.syverex.la.kernal.eventbus;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface EventBusLogHolder {
    Logger log = Log2.getLogger("com.syverex.la.kernal.eventbus", "log");
}
