/*
 * Reports an HTTP 403 response as a CalDAV error with that status.
 */
package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_FORBIDDEN

class ForbiddenException(message: String) : CalDavException(HTTP_FORBIDDEN, message)
