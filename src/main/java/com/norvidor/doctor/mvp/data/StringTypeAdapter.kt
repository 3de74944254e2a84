/*
 * Gson adapter for String that reads a JSON null as an empty string and writes a null value back
 * as JSON null.
 */
package com.norvidor.doctor.mvp.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(writer: JsonWriter, value: String?) {
        try {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun read(reader: JsonReader): String {
        try {
            if (reader.peek() === JsonToken.NULL) {
                reader.nextNull()
                return "" /** 空值处理，当然也可以忽略   */
            }
            // nextString also returns numbers as their text, so 42 reads as "42". An object or
            // array throws, is printed, and yields "".
            return reader.nextString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
