package com.syverex.la.kernal.plugins;

import com.google.gson.h;
import com.google.gson.k;
import com.syverex.la.kernal.core.JsonElement;
import com.syverex.la.kernal.core.JsonReader;

/**
 * Each getItem call wraps the item in a new JsonElementNode. The index is passed straight to b().
 */
public class JsonArrayNode implements JsonReader {
    h array;

    public JsonArrayNode(h array){
        this.array = array;
    }

    @Override
    public JsonElement getItem(int i) {
        k ele = array.b(i);
        return new JsonElementNode(ele);
    }
}
