/*
 * Tags a class as an activity navigator; kept only in source, it is seen by annotation processing
 * but not at run time, in Java and Kotlin alike.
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
public @interface ActivityNavigator {
}
