package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * The Class PreconditionFailedException.
 */
class PreconditionFailedException(message: String) : CalDavException(412, message)
