package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_CONFLICT

/**
 * Http status Conflict(409) exception.
 */
class ConflictException(message: String) : CalDavException(HTTP_CONFLICT, message)
