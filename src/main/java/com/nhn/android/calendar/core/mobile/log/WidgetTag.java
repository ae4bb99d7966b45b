/*
 * Empty marker annotation kept only in source under both Java and Kotlin retention, so compiled
 * classes never carry it.
 */
package com.nhn.android.calendar.core.mobile.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface WidgetTag {

}
