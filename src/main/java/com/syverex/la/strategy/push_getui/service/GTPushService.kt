package com.syverex.la.strategy.push_getui.service

/**
 * The service the Getui SDK keeps its push connection in (declared in the manifest).
 */
class GTPushService : com.igexin.sdk.PushService()
