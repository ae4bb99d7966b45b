/*
 * Dagger map key for screens: a provider method tagged with it contributes a map entry whose key
 * is the value string, and runtime retention keeps the tag readable by reflection.
 */
package com.nhn.android.calendar.core.mobile.navigation.annotations;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
public @interface ScreenKey {
    String value();
}
