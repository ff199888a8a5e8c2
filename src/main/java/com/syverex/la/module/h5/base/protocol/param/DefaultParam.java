/*
 * Parameter holding one optional message, which the close-with-toast protocol reads.
 */
package com.syverex.la.module.h5.base.protocol.param;

import android.support.annotation.Keep;

@Keep
public class DefaultParam {
    public String message;

    public DefaultParam(String message) {
        this.message = message;
    }
}
