/*
 * Static wrapper over the injected JsonConverter. It turns objects into JSON and reads them back
 * from strings, reader sources, readers or a parsed element tree. The target Type lets generic
 * targets keep their type arguments.
 */
package com.syverex.la.kernal.lf.facade;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.kernal.json.JsonElement;
import com.syverex.la.kernal.json.JsonReader;
import com.syverex.la.kernal.json.JsonReaderSource;

import java.lang.reflect.Type;

public class JsonFacade {
    private static JsonConverter parser;

    private static JsonConverter getParser() {
        if (parser == null) {
            parser = ServiceLocator.instance.parse;
        }
        return parser;
    }

    public static String toJson(@NonNull Object object) {
        return getParser().toJson(object);
    }

    @Nullable
    public static <T> T fromJson(@NonNull String json, @NonNull Type typeOfT)  {
        return getParser().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(@NonNull JsonReaderSource json, @NonNull Type typeOfT)  {
        return getParser().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(@NonNull JsonReader reader, @NonNull Type typeOfT)  {
        return getParser().fromJson(reader, typeOfT);
    }



    /**
     * Builds a generic Type for fromJson; for example, newParameterizedType(List.class,
     * User.class) reads a JSON array into a List of User.
     */
    public static Type newParameterizedType(Type rawType, Type... typeArguments) {
        return getParser().getParameterized(rawType, typeArguments);
    }

    /**
     * Parsing to a tree first lets a caller inspect the JsonElement before binding it with
     * fromJsonTree.
     */
    public static JsonElement parseTree(String json){
        return getParser().parseElement(json);

    }

    public static Object fromJsonTree(JsonElement json, Type typeOfT) {
        return getParser().fromJson(json, typeOfT);
    }
}
