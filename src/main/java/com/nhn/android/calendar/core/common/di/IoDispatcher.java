/*
 * Qualifier retained in class files that selects the IO coroutine dispatcher binding provided by
 * CoroutinesDispatchersModule.
 */
package com.nhn.android.calendar.core.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface IoDispatcher {
}
