/*
 * Signals an HTTP 410 response, fixing the status code at 410.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

class GoneException(message: String) : CalDavException(410, message)
