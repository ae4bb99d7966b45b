/*
 * Qualifier annotation, kept in class files but not at runtime, that marks application-level
 * bindings such as the application coroutine scope.
 */
package com.nhn.android.calendar.core.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ApplicationScope {
}
