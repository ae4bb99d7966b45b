/*
 * Marks which java.time.Clock binding to inject, so the device clock stays apart from other Clock
 * bindings in dependency injection.
 */
package com.nhn.android.calendar.core.mobile.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface DeviceClock {
}
