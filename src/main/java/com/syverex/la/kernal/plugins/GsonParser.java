/*
 * Serializes objects and decodes JSON through a supplied Gson instance, behind the JsonConverter
 * interface. The fromJson overloads take either a raw string or one of the node wrappers
 * (JsonElementNode, JsonObjectNode, JsonArrayNode) and decode the Gson tree each wrapper holds.
 * Input of any other implementation returns null. toJson and every fromJson catch any Throwable,
 * log it and return null. parseElement builds the JsonElementNode from which the wrappers are
 * walked.
 */
package com.syverex.la.kernal.plugins;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.core.CoreLoggerHolder;
import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.json.JsonReader;
import com.syverex.la.kernal.json.JsonReaderSource;
import com.syverex.la.kernal.json.JsonElement;

import java.lang.reflect.Type;

public class GsonParser implements JsonConverter {
    private com.google.gson.Gson gson;
    /**
     * One parser instance is kept and reused by every parseElement call.
     */
    private com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
    public GsonParser(com.google.gson.Gson gson){
        this.gson = gson;
    }
    @Override
    public String toJson(Object obj) {
        // A null obj returns null without calling Gson. A serialization failure is logged and also
        // returns null, so callers see the same result in both cases.
        String json = null;
        if(obj != null) {
            try {
                json = gson.toJson(obj);
            } catch (Throwable t) {
                CoreLoggerHolder.log.error(t);
            }
        }
        return json;
    }

    @Override
    public <T> T fromJson(@NonNull String json, Type typeOfT) {
        T obj = null;
        // A null json returns null without calling Gson. On failure the log records the input
        // string rather than the throwable.
        if(json != null) {
            try {
                obj = gson.fromJson(json, typeOfT);
            } catch (Throwable t) {
                CoreLoggerHolder.log.error("parse json error ,json string=%s",json);
            }
        }
        return obj;
    }

    @Override
    public <T> T fromJson(JsonElement element, Type typeOfT) {
        T obj = null;
        // Only a JsonElementNode carries a Gson element to decode. Any other JsonElement returns
        // null without logging.
        if(element instanceof JsonElementNode) {
            JsonElementNode ele = (JsonElementNode)element;
            try {
                obj = gson.fromJson(ele.element, typeOfT);
            } catch (Throwable t) {
                CoreLoggerHolder.log.error("parse json error ,json string=%s",element);
            }
        }
        return obj;
    }

    @Override
    public <T> T fromJson(JsonReaderSource json, Type typeOfT) {
        T obj = null;
        // Only a JsonObjectNode carries a Gson object. Other JsonReaderSource implementations
        // return null.
        if(json instanceof JsonObjectNode) {
            JsonObjectNode node = (JsonObjectNode)json;
            try {
                obj = gson.fromJson(node.object, typeOfT);
            } catch (Throwable t) {
                CoreLoggerHolder.log.error("parse json error ,json string=%s",json);

            }
        }
        return obj;
    }

    @Override
    public <T> T fromJson(JsonReader json, Type typeOfT) {
        T obj = null;
        // Only a JsonArrayNode carries a Gson array. Other JsonReader implementations return null.
        if(json instanceof JsonArrayNode) {
            JsonArrayNode node = (JsonArrayNode)json;
            try {
                obj = gson.fromJson(node.array, typeOfT);
            } catch (Throwable t) {
                CoreLoggerHolder.log.error("parse json error ,json string=%s",json);
            }
        }
        return obj;
    }

    @Override
    public Type getParameterized(Type raw, Type... args) {
        // Builds a parameterized Type to pass to fromJson. For example, raw List.class with arg
        // String.class gives List<String>.
        return com.google.gson.reflect.TypeToken.getParameterized(raw, args).getType();
    }

    @Override
    public JsonElement parseElement(String json) {
        // Malformed input is not caught here, unlike in the fromJson overloads, so Gson's parse
        // exception reaches the caller.
        com.google.gson.JsonElement ele = parser.parse(json);
        return new JsonElementNode(ele);
    }
}
