package com.syverex.la.kernal.plugins;

import android.support.annotation.Nullable;

import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReader;
import com.syverex.la.kernal.json.JsonReaderSource;

public class JsonElementNode implements JsonElement {
    com.google.gson.JsonElement element;
    public JsonElementNode(com.google.gson.JsonElement ele){
        element = ele;
    }

    /**
     * Returns null unless element.isJsonArray() is true. Each call builds a new wrapper.
     */
    @Nullable
    @Override
    public JsonReader getArray() {
        JsonArrayNode node = null;
        if(element.isJsonArray()){
            com.google.gson.JsonArray ele = element.getAsJsonArray();
            node = new JsonArrayNode(ele);
        }
        return node;
    }

    /**
     * Returns null unless element.isJsonObject() is true. Each call builds a new wrapper.
     */
    @Nullable
    @Override
    public JsonReaderSource getAsObject() {
        JsonObjectNode node = null;
        if(element.isJsonObject()){
            com.google.gson.JsonObject ele = element.getAsJsonObject();
            node = new JsonObjectNode(ele);
        }
        return node;
    }
}
