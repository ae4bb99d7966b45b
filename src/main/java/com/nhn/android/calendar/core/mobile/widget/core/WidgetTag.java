/*
 * Marks strings meant to be widget tags; source retention drops the annotation after compilation.
 */
package com.nhn.android.calendar.core.mobile.widget.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface WidgetTag {
}
