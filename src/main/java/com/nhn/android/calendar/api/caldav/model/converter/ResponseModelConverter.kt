/*
 * Common contract for the CalDAV converters: one response body in, one model out.
 */
package com.nhn.android.calendar.api.caldav.model.converter

interface ResponseModelConverter<in R, out D> {
    fun convert(responseBody: R): D
}
