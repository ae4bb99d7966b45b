/*
 * Wraps whichever response converter Retrofit would choose next, so a reply whose declared body
 * length is zero yields null instead of reaching that converter.
 */
package com.nhn.android.calendar.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull final Type type, @NotNull final Annotation[] annotations, final Retrofit retrofit) {
        // The converter after this one is used, so this factory only takes effect when registered
        // ahead of the real one; an unknown length of -1 still goes to the delegate.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // An empty body converts to null instead of failing in the delegate.
        return body -> body.contentLength() == 0L ? null : delegate.convert(body);
    }
}
