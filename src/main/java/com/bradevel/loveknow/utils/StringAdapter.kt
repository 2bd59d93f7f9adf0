/*
 * Makes String fields accept whatever JSON type the server sends by converting it instead of
 * failing. read chooses a conversion by the next token; write emits a JSON string or a JSON null.
 */
package com.bradevel.loveknow.utils

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson's String adapter for the API (registered by MyTypeAdapterFactory). A JSON null is read as
 * "" so String fields the server leaves null stay non-null; numbers and booleans are read as their
 * text; an object or array where a String is expected is read as its JSON text.
 */
class StringAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader): String {
        // Numbers fall to the else branch, where nextString returns their literal text, so 3.0 is
        // read as "3.0".
        return when (reader.peek()) {
            JsonToken.NULL -> {
                // The null token must be consumed, or the reader would stay on it.
                reader.nextNull()
                ""
            }
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY ->
                JsonParser.parseReader(reader).toString()
            else -> reader.nextString()
        }
    }

    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }
}
