/*
 * Tags a value parameter as the starting context; source retention and a parameter-only target
 * keep it visible to annotation processing alone, in Java and Kotlin alike.
 */
package com.nhn.android.calendar.core.mobile.navigation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
public @interface StartContext {
}
