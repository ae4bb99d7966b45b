/*
 * Reports an HTTP 401 response as a CalDAV error with that status.
 */
package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

class UnAuthorizationException(message: String) : CalDavException(HTTP_UNAUTHORIZED, message)
