/*
 * Shares one logger for the http package through an interface constant.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface HttpLog {
    Logger log = Log2.getLogger("com.syverex.la.kernal.http", "http");
}
