/*
 * Serializes event lists to JSON through one Gson instance that lives in the companion and is
 * shared by every formatter and subclass. Only fields marked with Expose are written, HTML
 * characters are not escaped, strings go through StringAdapter and primitive doubles through
 * DoubleSerializer. attach and start do nothing here.
 */
package com.valvotro.moses2.support.reporter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.valvotro.moses2.MosesCore
import com.valvotro.moses2.dispatch.EventSerializer
import com.valvotro.moses2.event.Event
import java.lang.reflect.Type

open class GsonFormatter : EventSerializer {

    override fun attach(mosesContext: MosesCore) {
    }

    override fun start() {
    }

    override fun serialize(events: List<Event>): String {
        return gson.toJson(events)
    }

    companion object {

        /**
         * Because this is a var, assigning a new Gson here changes the output of all formatters at
         * once.
         */
        var gson: Gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .disableHtmlEscaping()
                .registerTypeAdapterFactory(StringAdapterFactory())
                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleSerializer())
                .create()

    }

    class StringAdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val c: Class<*> = type.rawType
            // Returning null for any other type lets Gson fall back to its own adapters.
            return if (c == String::class.java) StringAdapter() as TypeAdapter<T> else null
        }
    }

    // Reads nulls and objects as empty strings and writes null as an empty string
    class StringAdapter : TypeAdapter<String>() {

        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.value("")
            } else {
                writer.value(value)
            }
        }

        override fun read(reader: JsonReader): String {
            return when {
                reader.peek() == JsonToken.NULL ->  {
                    reader.nextNull()
                    ""
                }

                // The whole object is consumed, so the reader is left at the next value.
                reader.peek() == JsonToken.BEGIN_OBJECT -> {
                    reader.skipValue()
                    ""
                }

                else -> reader.nextString()
            }
        }

    }

    class DoubleSerializer : JsonSerializer<Double> {

        override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Example: 3.0 minus 3 is 0.0, so it is written as 3, while 2.5 leaves 0.5 and is
            // written as 2.5.
            if (src != null && src - src.toLong() == 0.0) {
                // is long
                return JsonPrimitive(src.toLong())
            } else {
                return JsonPrimitive(src)
            }
        }

    }

}
