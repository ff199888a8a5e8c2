/*
 * One shared Logger, tagged "h5", created once when the interface initializes.
 */
package com.syverex.la.module.h5.base.constant;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * 日志的输出管理，什么样的方法调用哪个
 */
public interface H5Logger {
    Logger logger = Log2.getLogger("h5", "h5");
}
