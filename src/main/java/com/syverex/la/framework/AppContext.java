package com.syverex.la.framework;

import android.support.annotation.NonNull;

import com.syverex.la.lib.state.MessageFormatter;

/**
 * 应用上下文
 */
public interface AppContext {

    /**
     * 获取用户session
     */
    @NonNull
    UserSession getUserSession();

    /**
     * 获取配置
     */
    @NonNull
    MessageFormatter getConfig();
}
