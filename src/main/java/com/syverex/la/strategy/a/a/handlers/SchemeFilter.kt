/*
 * Decides whether a push payload's scheme field points to a scheme the SDK accepts.
 */
package com.syverex.la.strategy.a.a.handlers

import com.syverex.la.lib.push.sti.json.JsonBooleanParser
import com.syverex.la.lib.push.init.PushSdk
import com.syverex.la.lib.push.uri.UriHelper
import com.syverex.la.strategy.a.a.constants.OpenCoursePushKeys.PayloadKeys
import org.json.JSONObject

class SchemeFilter: JsonBooleanParser {
    override fun parseBoolean(json: String?): Boolean {
        // A null json is replaced by "" so the constructor receives a String; a parse failure
        // propagates as JSONException.
        val jsonObject = JSONObject(json ?: "")
        if (jsonObject.has(PayloadKeys.SCHEME)) {
            jsonObject.getString(PayloadKeys.SCHEME)?.apply {
                val schemes = PushSdk.instance.schemes
                val parsed = UriHelper.getScheme(this)
                // True only when PushSdk's schemes set is non-null and contains the scheme that
                // UriHelper extracts. A missing key, a null set or no match all give false.
                if (schemes != null && schemes.contains(parsed)) {
                    return true
                }
            }
            //无效的跳转
            //不是需要显示的推送
            return false
        } else {
            return false
        }
    }
}
