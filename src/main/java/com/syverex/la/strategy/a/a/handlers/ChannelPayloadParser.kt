/*
 * Turns a JSON push payload into a ChannelPushMessage, or null when the input is null or empty.
 * The raw JSON is kept as tag. Each known key is copied only if present, so absent keys leave that
 * field as constructed. Malformed JSON raises a JSONException to the caller.
 */
package com.syverex.la.strategy.a.a.handlers

import android.text.TextUtils
import com.syverex.la.lib.push.sti.json.JsonParser
import com.syverex.la.lib.push.message.ChannelPushMessage
import com.syverex.la.strategy.a.a.constants.OpenCoursePushKeys.PayloadKeys
import org.json.JSONObject

class ChannelPayloadParser : JsonParser {
    override fun parse(json: String?): Any? {
        // TextUtils.isEmpty is true for both null and "", so either one yields null without
        // parsing.
        return if (!TextUtils.isEmpty(json)) {
            ChannelPushMessage().apply {
                tag = json
                val jsonObject = JSONObject(json)
                if (jsonObject.has(PayloadKeys.TITLE)) {
                    title = jsonObject.getString(PayloadKeys.TITLE)
                }
                if (jsonObject.has(PayloadKeys.CONTENT)) {
                    body = jsonObject.getString(PayloadKeys.CONTENT)
                }
                if (jsonObject.has(PayloadKeys.SCHEME)) {
                    content = jsonObject.getString(PayloadKeys.SCHEME)
                }
                if (jsonObject.has(PayloadKeys.TEMPLATE)) {
                    subText = jsonObject.getString(PayloadKeys.TEMPLATE)
                }
                if (jsonObject.has(PayloadKeys.CHANNEL_ID)) {
                    channelId = jsonObject.getString(PayloadKeys.CHANNEL_ID)
                }
            }
        } else {
            null
        }
    }
}
