/*
 * Immutable per-event result holding an HTTP status code, a schedule path and an entity tag.
 */
package com.nhn.android.calendar.api.caldav.model

data class EventCalDavSimpleData(
        val statusCode: Int,
        val schedulePath: String,
        val eTag: String)
