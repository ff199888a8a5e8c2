package com.syverex.la.kernal.plugins;

import com.syverex.la.kernal.core.CoreLoggerHolder;
import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReader;
import com.syverex.la.kernal.json.JsonReaderSource;

public class JsonObjectNode implements JsonReaderSource {
    com.google.gson.JsonObject object;

    public JsonObjectNode(com.google.gson.JsonObject ele){
        this.object = ele;
    }

    /**
     * A missing key or a false isJsonPrimitive() check returns def. A conversion that throws is logged and also
     * returns def.
     */
    @Override
    public boolean optBoolean(String name, boolean def) {
        com.google.gson.JsonElement ele = object.get(name);
        boolean result = def;
        if(ele != null && ele.isJsonPrimitive()) {
            try {
                result =  ele.getAsBoolean();
            }catch (Exception e){
                CoreLoggerHolder.log.error(e);
            }
        }

        return result;
    }
    /**
     * Same rule as optBoolean: a missing key, a false isJsonPrimitive() check or a thrown error gives def.
     */
    @Override
    public String optString(String name, String def) {
        com.google.gson.JsonElement ele = object.get(name);
        String result = def;
        if(ele != null && ele.isJsonPrimitive()) {
            try {
                result = ele.getAsString();
            }catch (Exception e){
                CoreLoggerHolder.log.error(e);
            }
        }

        return result;
    }

    /**
     * Returns null when the key is missing, isJsonObject() is false or the conversion throws. Errors are
     * logged.
     */
    @Override
    public JsonReaderSource optObject(String name) {
        com.google.gson.JsonElement ele = object.get(name);
        if(ele != null && ele.isJsonObject()) {
            try {
                com.google.gson.JsonObject obj = ele.getAsJsonObject();
                return new JsonObjectNode(obj);
            }catch (Exception e){
                CoreLoggerHolder.log.error(e);
            }
        }
        return null;
    }

    /**
     * Returns null when the key is missing, isJsonArray() is false or the conversion throws.
     */
    @Override
    public JsonReader optArray(String name) {
        com.google.gson.JsonElement ele = object.get(name);
        if(ele != null && ele.isJsonArray()) {
            try {
                com.google.gson.JsonArray obj = ele.getAsJsonArray();
                return new JsonArrayNode(obj);
            }catch (Exception e){
                CoreLoggerHolder.log.error(e);
            }
        }
        return null;
    }

    /**
     * Wraps any present value with no type check. Returns null only when get(name) returns null.
     */
    @Override
    public JsonElement optElement(String name){
        com.google.gson.JsonElement ele = object.get(name);
        if(ele != null ) {
            return new JsonElementNode(ele);
        }
        return null;
    }
}
