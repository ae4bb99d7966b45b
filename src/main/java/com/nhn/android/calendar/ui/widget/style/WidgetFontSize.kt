/*
 * Source-only marker annotation; the compiler discards it, so reflection never sees it.
 */
package com.nhn.android.calendar.ui.widget.style

@Retention(AnnotationRetention.SOURCE)
annotation class WidgetFontSize
