/*
 * Shared constants for client identity, token storage keys, RPC settings and signing, plus 1 and 0
 * as on/off flags.
 */
package com.syverex.la.framework.config;

public interface AppConstants {

    String clientTag = "Mst_Android_JAVA_1_0_0";
    String tokenKey = "kaikela_token";
    String tokenIdKey = "kaikela_token_id";
    String rpcProtocol = "dubbo";
    String rpcVersion = "4";
    String clientId = "YOUR_CLIENT_ID";
    String signatureSalt = "YOUR_SIGNATURE_SALT";

    /**
     * 开启
     */
    int stateOn = 1;

    /**
     * 关闭
     */
    int stateOff = 0;
}
