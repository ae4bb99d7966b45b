/*
 * Marker annotation for Retrofit methods whose response bodies are XML. Runtime retention keeps it
 * among the method annotations that Retrofit passes to converter factories. The paired Kotlin and
 * Java targets allow Kotlin functions, property accessors and Java methods.
 */
package com.nhn.android.calendar.core.network.converter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Retention(RetentionPolicy.RUNTIME)
@MustBeDocumented
@Documented
public @interface XmlResponse {
}
