package com.syverex.la.kernal.plugins;

import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReader;

/**
 * Each getItem call wraps the item in a new JsonElementNode. The index is passed straight to get().
 */
public class JsonArrayNode implements JsonReader {
    com.google.gson.JsonArray array;

    public JsonArrayNode(com.google.gson.JsonArray array){
        this.array = array;
    }

    @Override
    public JsonElement getItem(int i) {
        com.google.gson.JsonElement ele = array.get(i);
        return new JsonElementNode(ele);
    }
}
