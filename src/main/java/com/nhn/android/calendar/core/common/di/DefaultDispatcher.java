/*
 * Qualifier, retained in class files only, that marks the Default coroutine dispatcher binding,
 * which is also the dispatcher the application scope receives.
 */
package com.nhn.android.calendar.core.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface DefaultDispatcher {
}
