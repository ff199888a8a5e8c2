package com.syverex.la.kernal.json;

/**
 * Any JSON value of a parsed tree.
 */
public interface JsonElement {
    /**
     * @return the array, or null when this is no array
     */
    JsonReader getArray();

    /**
     * @return the object, or null when this is no object
     */
    JsonReaderSource getAsObject();
}
