/*
 * Tags a class with the screen name it maps to; the screen string is required, and the annotation
 * exists only in source for annotation processing.
 */
package com.nhn.android.calendar.core.mobile.navigation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
public @interface MapToScreen {
    String screen();
}
