package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_GONE

/**
 * Http status Gone(410) exception.
 */
class GoneException(message: String) : CalDavException(HTTP_GONE, message)
