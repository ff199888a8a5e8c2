/*
 * Converts JSON text into the target type through a JsonConverter.
 */
package com.syverex.la.lib.dispatch.parser.impl;

import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.lib.dispatch.parser.Parser;

import java.lang.reflect.Type;

public class JsonParser implements Parser {

    private JsonConverter converter;


    public JsonParser(JsonConverter converter){
        this.converter = converter;
    }

    @Override
    public <T> T parse(Type targetType, String rawString) {
        // String targets skip conversion, so the raw text comes back unchanged even if it is not
        // JSON.
        if(targetType == String.class){
            return (T) rawString;
        }
        return converter.fromJson(rawString, targetType);
    }
}
