/*
 * Holds a content id and category, either of which may be null.
 */
package com.nhn.android.calendar.core.mobile.model.pep

data class CalendarPepNLogContentResource(
    val contentId: String?,
    val contentCategory: String?,
)
