/*
 * Turns a JSON push payload into a RichPushMessage, keeping the raw JSON as tag. It mirrors
 * ChannelPayloadParser, but reads no channelId. Null or empty input yields null.
 */
package com.syverex.la.strategy.a.a.handlers

import android.text.TextUtils
import com.syverex.la.lib.push.sti.json.JsonParser
import com.syverex.la.lib.push.message.RichPushMessage
import com.syverex.la.strategy.a.a.constants.OpenCoursePushKeys.PayloadKeys
import org.json.JSONObject

class PayloadParser: JsonParser {
    override fun parse(json: String?): Any? {
        return if (!TextUtils.isEmpty(json)) {
            RichPushMessage().apply {
                tag = json
                // A malformed payload makes this constructor throw JSONException out of parse, so
                // no partial message is returned.
                val jsonObject = JSONObject(json)
                if (jsonObject.has(PayloadKeys.TITLE)) {
                    title = jsonObject.getString(PayloadKeys.TITLE)
                }
                if (jsonObject.has(PayloadKeys.CONTENT)) {
                    body = jsonObject.getString(PayloadKeys.CONTENT)
                }
                if (jsonObject.has(PayloadKeys.SCHEME)) {
                    // The scheme goes into content and the template into subText. Keys that are
                    // absent leave those fields as the message was constructed.
                    content = jsonObject.getString(PayloadKeys.SCHEME)
                }
                if (jsonObject.has(PayloadKeys.TEMPLATE)) {
                    subText = jsonObject.getString(PayloadKeys.TEMPLATE)
                }
            }
        } else {
            null
        }
    }
}
