/*
 * Marker annotation for widget font size values, kept only in source and unreadable at run time.
 */
package com.nhn.android.calendar.core.mobile.model.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface WidgetFontSize {
}
