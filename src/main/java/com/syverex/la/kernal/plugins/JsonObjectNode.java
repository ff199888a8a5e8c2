package com.syverex.la.kernal.plugins;

import com.google.gson.h;
import com.google.gson.k;
import com.google.gson.m;
import com.syverex.la.kernal.core.CoreLoggerHolder;
import com.syverex.la.kernal.core.JsonElement;
import com.syverex.la.kernal.core.JsonReader;
import com.syverex.la.kernal.core.JsonReaderSource;

public class JsonObjectNode implements JsonReaderSource {
    m object;

    public JsonObjectNode(m ele){
        this.object = ele;
    }

    /**
     * A missing key or a false r() check returns def. A conversion that throws is logged and also
     * returns def.
     */
    @Override
    public boolean getBoolean(String name, boolean def) {
        k ele = object.c(name);
        boolean result = def;
        if(ele != null && ele.r()) {
            try {
                result =  ele.n();
            }catch (Exception e){
                CoreLoggerHolder.logger.logError(e);
            }
        }

        return result;
    }
    /**
     * Same rule as getBoolean: a missing key, a false r() check or a thrown error gives def.
     */
    @Override
    public String getString(String name, String def) {
        k ele = object.c(name);
        String result = def;
        if(ele != null && ele.r()) {
            try {
                result = ele.d();
            }catch (Exception e){
                CoreLoggerHolder.logger.logError(e);
            }
        }

        return result;
    }

    /**
     * Returns null when the key is missing, q() is false or the conversion throws. Errors are
     * logged.
     */
    @Override
    public JsonReaderSource getObject(String name) {
        k ele = object.c(name);
        if(ele != null && ele.q()) {
            try {
                m obj = ele.t();
                return new JsonObjectNode(obj);
            }catch (Exception e){
                CoreLoggerHolder.logger.logError(e);
            }
        }
        return null;
    }

    /**
     * Returns null when the key is missing, p() is false or the conversion throws.
     */
    @Override
    public JsonReader getArray(String name) {
        k ele = object.c(name);
        if(ele != null && ele.p()) {
            try {
                h obj = ele.u();
                return new JsonArrayNode(obj);
            }catch (Exception e){
                CoreLoggerHolder.logger.logError(e);
            }
        }
        return null;
    }

    /**
     * Wraps any present value with no type check. Returns null only when c(name) returns null.
     */
    @Override
    public JsonElement getElement(String name){
        k ele = object.c(name);
        if(ele != null ) {
            return new JsonElementNode(ele);
        }
        return null;
    }
}
