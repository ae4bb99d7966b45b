/*
 * Picks a response-body converter for each Retrofit method by that method's annotations, so one
 * Retrofit instance can parse some endpoints as XML and others as JSON. The Builder fills an
 * annotation-class-to-factory map and build hands it to the factory. responseBodyConverter then
 * looks each method annotation up in that map. When nothing matches it returns null, and Retrofit
 * moves on to its next converter factory.
 */
package com.nhn.android.calendar.core.network.converter

import java.lang.reflect.Type
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Suppress("unused")
class MultipleConverterFactory(
    private val factories: Map<Class<*>, Converter.Factory>,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // The order follows the annotations array Retrofit passes in, not the map, and annotations
        // with no registered factory are dropped.
        val matchedConverters = annotations
            .mapNotNull { factories[it.annotationClass.java] }

        // The factory registered for the first matching annotation is used.
        return matchedConverters.getOrNull(0)?.responseBodyConverter(type, annotations, retrofit)
    }

    class Builder {
        /**
         * Keys are annotation classes, so adding a factory for a class already present replaces
         * the earlier one.
         */
        private val converters: HashMap<Class<*>, Converter.Factory> = HashMap()

        fun addJsonConverter(converterFactory: Converter.Factory): Builder {
            converters[JsonResponse::class.java] = converterFactory
            return this
        }

        fun addXmlConverter(converterFactory: Converter.Factory): Builder {
            converters[XmlResponse::class.java] = converterFactory
            return this
        }

        fun addAnnotationConverter(annotation: Class<out Annotation>, converterFactory: Converter.Factory): Builder {
            converters[annotation] = converterFactory
            return this
        }

        /**
         * Hands over the builder's own map instance rather than a copy.
         */
        fun build() = MultipleConverterFactory(converters)
    }

    companion object {
        /**
         * JvmStatic lets Java call MultipleConverterFactory.create() directly; the default wires
         * XmlResponse to SimpleXml and JsonResponse to Gson.
         */
        @JvmStatic
        fun create(): MultipleConverterFactory =
            Builder()
                .addXmlConverter(SimpleXmlConverterFactory.create())
                .addJsonConverter(GsonConverterFactory.create())
                .build()
    }
}
