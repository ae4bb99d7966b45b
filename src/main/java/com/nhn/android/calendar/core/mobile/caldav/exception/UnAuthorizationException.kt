package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * The Class UnAuthorizationException.
 */
class UnAuthorizationException(message: String) : CalDavException(401, message)
