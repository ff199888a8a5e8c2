/*
 * Turns a query-style string such as a=1&b=x%20y into a typed object. It first collects the
 * decoded pairs into a map, then serializes that map to JSON and parses the JSON into the target
 * type with the same JsonConverter.
 */
package com.syverex.la.lib.dispatch.parser.impl;

import android.text.TextUtils;

import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.lib.dispatch.DispatchLogs;
import com.syverex.la.lib.dispatch.parser.Parser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParamsParser implements Parser {

    private JsonConverter converter;

    private UrlParamsParser(JsonConverter converter){
        this.converter = converter;
    }

    @Override
    public <T> T parse(Type targetType, String rawString) {
        // Null or empty input yields null, not an empty object.
        if(TextUtils.isEmpty(rawString)){
            return null;
        }

        Map<String, String> p = new HashMap<>();
        String[] params = rawString.split("&");
        if(params != null){
            for(String param: params){
                // Only the text between the first and second '=' is kept: "a=b=c" gives value "b",
                // while "flag" or "k=" has fewer than two parts and is dropped.
                String[] entry = param.split("=");
                if(entry.length >= 2){
                    String key = entry[0];
                    String value = entry[1];
                    try {
                        // Values are URL-decoded as UTF-8 but keys are not; a repeated key
                        // overwrites the earlier value.
                        value = URLDecoder.decode(value,"UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        DispatchLogs.log.verbose(e);
                    }
                    p.put(key, value);
                }
            }
        }
        // All map values are strings, so "a=1" becomes {"a":"1"}, not {"a":1}, before it reaches
        // the converter.
        String p2 = converter.toJson(p);
        DispatchLogs.log.verbose("params= %s",p2);
        return converter.fromJson(p2, targetType);
    }
}
