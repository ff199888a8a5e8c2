/*
 * Parses a JSON string to a possibly null Boolean and may throw JSONException.
 */
package com.syverex.la.lib.push.sti.json

import org.json.JSONException

/**
 * desc    : 解析json格式的bool值
 */
interface JsonBooleanParser {

    @Throws(JSONException::class)
    fun parseBoolean(json:String?):Boolean?
}
