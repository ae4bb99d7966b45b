/*
 * Declares a marker annotation with no members, kept at runtime so reflection can read it.
 */
package com.nhn.android.calendar.sync.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class GoogleOnly
