/*
 * Tags a value parameter as an activity parameter, optionally naming its key; source retention
 * means only annotation processing can read it, never reflection.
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
public @interface ActivityParam {
    /**
     * Optional; a parameter may be tagged without giving a key.
     */
    String key() default "";
}
