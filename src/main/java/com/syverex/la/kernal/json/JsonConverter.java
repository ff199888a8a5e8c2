package com.syverex.la.kernal.json;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON text and JSON trees. GsonParser implements it.
 */
public interface JsonConverter {
    String toJson(Object obj);

    <T> T fromJson(String json, Type typeOfT);

    <T> T fromJson(JsonElement element, Type typeOfT);

    <T> T fromJson(JsonReaderSource json, Type typeOfT);

    <T> T fromJson(JsonReader json, Type typeOfT);

    Type getParameterized(Type raw, Type... args);

    JsonElement parseElement(String json);
}
