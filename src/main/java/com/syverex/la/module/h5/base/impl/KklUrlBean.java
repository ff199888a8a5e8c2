/*
 * JSON-mapped request carrying a method and a raw params string; @Keep stops shrinking from
 * renaming the fields that parsing fills.
 */
package com.syverex.la.module.h5.base.impl;

import android.support.annotation.Keep;

import com.syverex.la.lib.dispatch.Request;

@Keep
public class KklUrlBean implements Request{

    public String method;

    public String params;

    @Override
    public String method() {
        return method;
    }
    @Override
    public String params(){
        return this.params;
    }

    @Override
    public String callback() {
        // Always null, so ProtocolBridge uses its default callback name.
        return null;
    }
}
