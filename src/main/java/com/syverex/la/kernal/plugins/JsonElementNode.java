package com.syverex.la.kernal.plugins;

import android.support.annotation.Nullable;

import com.google.gson.h;
import com.google.gson.k;
import com.google.gson.m;
import com.syverex.la.kernal.core.JsonElement;
import com.syverex.la.kernal.core.JsonReader;
import com.syverex.la.kernal.core.JsonReaderSource;

public class JsonElementNode implements JsonElement {
    k element;
    public JsonElementNode(k ele){
        element = ele;
    }

    /**
     * Returns null unless element.p() is true. Each call builds a new wrapper.
     */
    @Nullable
    @Override
    public JsonReader getArray() {
        JsonArrayNode node = null;
        if(element.p()){
            h ele = element.u();
            node = new JsonArrayNode(ele);
        }
        return node;
    }

    /**
     * Returns null unless element.q() is true. Each call builds a new wrapper.
     */
    @Nullable
    @Override
    public JsonReaderSource getObject() {
        JsonObjectNode node = null;
        if(element.q()){
            m ele = element.t();
            node = new JsonObjectNode(ele);
        }
        return node;
    }
}
