/*
 * Wraps one shared Gson instance that serializes only @Expose-marked fields, leaves HTML
 * characters unescaped, routes String values through StringAdapter and writes Double values
 * through DoubleSerializer. Both fromJson overloads return null instead of throwing when parsing
 * fails. StringAdapterFactory connects StringAdapter to the shared Gson by handing it out for
 * String and declining every other type.
 */
package com.valvotro.moses2.support.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * Package-private and shared by every call below.
     */
    static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().disableHtmlEscaping()
                        .registerTypeAdapterFactory(new StringAdapterFactory())
                        .registerTypeAdapter((Type) Double.class, new DoubleSerializer()).create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // Any exception, including malformed JSON, yields null, so callers cannot tell bad
            // input from input that parses to null.
            return (T) gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return (T) gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes whole-number doubles as longs.
     */
    public static class DoubleSerializer implements JsonSerializer<Double> {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // 3.0 equals its long value 3 and is written as 3; 2.5 fails the test because its long
            // value is 2, so it is written as 2.5.
            return (src.doubleValue() == src.longValue()) ? new JsonPrimitive(src.longValue())
                          : new JsonPrimitive(src);
        }
    }

    public static class StringAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so Gson looks to
            // its other adapters.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    /**
     * Reads null and object values as empty strings, writes null as an empty string.
     */
    public static class StringAdapter extends TypeAdapter<Object> {

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeString(writer, (String) value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readString(in);
        }

        public String readString(JsonReader reader) throws IOException {
            String result = "";
            // A JSON null is consumed and read as "", an object is skipped whole and also read as
            // "", and other tokens go through nextString.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
            } else {
                result = reader.nextString();
            }
            return result;
        }

        public void writeString(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                // Null is written as "" rather than as JSON null.
                writer.value("");
                return;
            }
            writer.value(value);
        }
    }
}
