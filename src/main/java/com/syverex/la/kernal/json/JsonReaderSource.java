package com.syverex.la.kernal.json;

/**
 * A JSON object of a parsed tree. Each opt method gives the default (or null) when the member is
 * missing or of another kind.
 */
public interface JsonReaderSource {
    boolean optBoolean(String name, boolean def);

    String optString(String name, String def);

    JsonReaderSource optObject(String name);

    JsonReader optArray(String name);

    JsonElement optElement(String name);
}
