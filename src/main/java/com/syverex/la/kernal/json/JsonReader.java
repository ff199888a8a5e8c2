package com.syverex.la.kernal.json;

/**
 * A JSON array of a parsed tree.
 */
public interface JsonReader {
    JsonElement getItem(int i);
}
