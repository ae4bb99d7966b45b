/*
 * Wraps the converter Retrofit would pick next so that a body reporting zero length yields null
 * instead of being parsed.
 */
package com.nhn.android.calendar.core.network.converter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 응답은 Success(200)이지만, body에 content가 empty null인 응답에 대해서도 대응
 */
internal class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Asking for the converter after this one skips this factory, so it only takes effect when
        // registered ahead of the real parsers.
        val converter = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        // A contentLength of -1 means the length is unknown and still reaches the delegate; only
        // an exact 0 short-circuits.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) {
                null
            } else {
                converter.convert(body)
            }
        }
    }
}
