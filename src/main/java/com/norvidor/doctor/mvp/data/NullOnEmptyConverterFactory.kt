/*
 * Retrofit converter factory that returns null for zero-length bodies and passes every other body
 * to the next registered converter.
 */
package com.norvidor.doctor.mvp.data

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, Any> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter { body ->
            if (body.contentLength() == 0L) {
                return@Converter null
            }
            delegate.convert(body)
        }
    }
}
