/*
 * Reports an HTTP 412 response as a CalDAV error with that status.
 */
package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_PRECON_FAILED

class PreconditionFailedException(message: String) : CalDavException(HTTP_PRECON_FAILED, message)
