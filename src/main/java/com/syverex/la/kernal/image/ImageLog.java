/*
 * Holds one shared logger for the image package, reached by implementers as logger.
 */
package com.syverex.la.kernal.image;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface ImageLog {
    Logger logger = Log2.getLogger("com.syverex.la.kernal.image", "image");
}
