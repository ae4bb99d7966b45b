/*
 * Marks HTTP 409 failures; open so narrower conflicts can subclass it.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

open class ConflictException(message: String) : CalDavException(409, message)
