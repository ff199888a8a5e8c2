package com.valvotro.moses2.support.converter;

import com.google.gson.k;
import com.google.gson.o;
import com.google.gson.p;
import com.google.gson.q;
import com.google.gson.s;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.a_2;
import com.google.gson.stream.c;
import com.google.gson.t;

import java.io.IOException;
import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * Built once and shared by every caller. It registers the String factory and the Double
     * serializer below.
     */
    static com.google.gson.e gson = new com.google.gson.f().b().h().a(new StringAdapterFactory())
                        .a((Type) Double.class, new DoubleSerializer()).j();

    public static String toJson(Object object) {
        return gson.b(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Any exception, including malformed input, becomes null, so callers cannot tell bad JSON
        // from a JSON null.
        try {
            return (T) gson.a(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return (T) gson.a(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes whole-number doubles as longs.
     */
    public static class DoubleSerializer implements q<Double> {
        @Override
        public k a(Double src, Type typeOfSrc, p context) {
            // Whole values are written without a fraction: 3.0 gives 3, while 3.5 stays 3.5. NaN
            // and 1e19 fail the comparison, because longValue gives 0 and Long.MAX_VALUE for them,
            // so they are written as doubles.
            return (src.doubleValue() == src.longValue()) ? new o(src.longValue())
                          : new o(src);
        }
    }

    public static class StringAdapterFactory<T> implements t {

        @Override
        public <T> s<T> a(com.google.gson.e gson, com.google.gson.a.a_2<T> type) {
            Class<T> rawType = (Class<T>) type.a();
            // Only the String raw type gets the adapter. Every other type gets null.
            if (rawType != String.class) {
                return null;
            }
            return (s<T>) new StringAdapter();
        }
    }

    /**
     * Reads null and object values as empty strings, writes null as an empty string.
     */
    public static class StringAdapter extends s<Object> {

        @Override
        public void a(c writer, Object value) throws IOException {
            writeString(writer, (String) value);
        }

        @Override
        public Object b(a_2 in) throws IOException {
            return readString(in);
        }

        public String readString(a_2 reader) throws IOException {
            // The result stays "" for NULL and BEGIN_OBJECT tokens. Only other tokens replace it.
            String result = "";
            if (reader.f() == JsonToken.NULL) {
                reader.j();
            } else if (reader.f() == JsonToken.BEGIN_OBJECT) {
                reader.n();
            } else {
                result = reader.h();
            }
            return result;
        }

        public void writeString(c writer, String value) throws IOException {
            if (value == null) {
                writer.b("");
                return;
            }
            writer.b(value);
        }
    }
}
