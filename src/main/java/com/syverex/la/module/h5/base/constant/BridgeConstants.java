/*
 * Shared names for the h5 bridge: the plugin name, the bridge name and the token key.
 */
package com.syverex.la.module.h5.base.constant;

/**
 * h5 web大桥命名定义
 */
public interface BridgeConstants {
    String mainPlugin = "mainPlugin";
    String webViewBridge = "WebViewBridge";
    String tokenKey = "token";
}
