/*
 * Shared input for registering and unregistering events; either field may be left null.
 */
package com.syverex.la.module.h5.base.protocol.param;

import android.support.annotation.Keep;

/**
 * description: 注册事件共用入参
 */
@Keep
public class RegisterEventParam {
    public String eventName;
    public String callback;
}
