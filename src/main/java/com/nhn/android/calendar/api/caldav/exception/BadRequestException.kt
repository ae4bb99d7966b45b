package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_BAD_REQUEST

/**
 * 400
 */
class BadRequestException(message: String) : CalDavException(HTTP_BAD_REQUEST, message)
