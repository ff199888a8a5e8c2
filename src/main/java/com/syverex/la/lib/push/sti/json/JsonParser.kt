/*
 * Turns a JSON string into an object of any type and may throw JSONException.
 */
package com.syverex.la.lib.push.sti.json

import org.json.JSONException

/**
 * 将json字符串转化对象
 */
interface JsonParser {

    @Throws(JSONException::class)
    fun parse(json:String?):Any?
}
