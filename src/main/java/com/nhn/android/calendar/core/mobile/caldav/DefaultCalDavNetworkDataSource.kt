/*
 * Runs three single-purpose CalDAV calls: two fetch short URLs for a calendar and one sets its
 * open state. Each call builds a Retrofit call, executes it synchronously on a worker thread, and
 * validates the status through a CalDavErrorChecker created at construction. Network failures are
 * converted into typed exceptions, and results come back as plain values. When the checker raises
 * UnAuthorizationException, the response is handed to the CalDavEventManager before the exception
 * propagates.
 */
package com.nhn.android.calendar.core.mobile.caldav

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.caldav.annotation.NaverOnly
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerConnectException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerTimeoutException
import com.nhn.android.calendar.core.mobile.caldav.exception.UnAuthorizationException
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarOpenStateRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarSharedShortUrlRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarSharedShortUrlResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.OpenCalendarShortUrlRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.OpenCalendarShortUrlResponseBody
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.Request
import retrofit2.Response

/**
 * {@link CalDavNetworkDataSource} 기본 구현.
 */
class DefaultCalDavNetworkDataSource @Inject constructor(
    private val calDavApi: CalDavApi,
    errorBodyConverter: ErrorResponseBodyConverter? = null,
    private val calDavEventManager: CalDavEventManager,
) : CalDavNetworkDataSource {

    /**
     * naverOnly is true, so every status outside the success set goes to throwForResponse and any
     * status of 300 or more throws. The remote-config flag is read once, at construction.
     */
    private val errorChecker: CalDavErrorChecker =
        CalDavErrorChecker(
            naverOnly = true,
            enabledByDefault = isErrorCheckEnabled(),
            errorBodyConverter = errorBodyConverter,
        )

    private fun isErrorCheckEnabled(): Boolean {
        return MobileRemoteConfig
            .syncConfig
            .collectGoogleSyncErrorLog
    }

    @Throws(CalDavException::class)
    private fun <T> checkResponse(request: Request, response: Response<T>, syncBody: String): Boolean {
        return checkResponse(request, response, null, syncBody)
    }

    /**
     * Rethrows every CalDavException unchanged. An UnAuthorizationException first passes the
     * response to the event manager, so an implementation such as DefaultCalDavEventManager can
     * stop sync.
     */
    @Throws(CalDavException::class)
    private fun <T> checkResponse(
        request: Request,
        response: Response<T>,
        allowedStatusCodes: List<Int>?,
        syncBody: String,
    ): Boolean {
        return try {
            errorChecker.checkResponse(request, response, allowedStatusCodes, syncBody)
        } catch (e: CalDavException) {
            if (e is UnAuthorizationException) {
                calDavEventManager.handleResponse(response)
            }
            throw e
        }
    }

    @NaverOnly
    @WorkerThread
    @Throws(CalDavException::class)
    override fun fetchPropfind(calendarPath: String): String {
        val call = calDavApi.getOpenCalendarShortUrl(
            calendarPath,
            OpenCalendarShortUrlRequestBody(),
        )
        // The request is taken before execute so the catch blocks can put its URL in connection
        // and timeout messages.
        val request = call.request()

        return try {
            val response = call.execute()

            // False here means a status such as 202 that passed the check without being a success
            // code; the caller then gets an empty string.
            if (!checkResponse(request, response, "")) {
                ""
            } else {
                // The short URL is returned only when the property says the calendar is opened; a
                // missing body, a missing prop or a closed calendar gives an empty string.
                response.body()?.prop?.takeIf { it.opened }?.shortUrl ?: ""
            }
        } catch (e: ConnectException) {
            throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
        } catch (e: SocketTimeoutException) {
            throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
        } catch (e: CalDavException) {
            throw e
        } catch (e: Exception) {
            throw CalDavException("Problem executing method", e)
        }
    }

    @NaverOnly
    @WorkerThread
    @Throws(CalDavException::class)
    override fun fetchReport(calendarPath: String): String {
        val call = calDavApi.getCalendarSharedShortUrl(
            calendarPath,
            CalendarSharedShortUrlRequestBody(),
        )
        val request = call.request()

        return try {
            val response = call.execute()

            if (!checkResponse(request, response, "")) {
                ""
            } else {
                // Unlike fetchPropfind, no opened check is applied to the shared short URL.
                response.body()?.prop?.sharedShortUrl ?: ""
            }
        } catch (e: ConnectException) {
            throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
        } catch (e: SocketTimeoutException) {
            throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
        } catch (e: CalDavException) {
            throw e
        } catch (e: Exception) {
            throw CalDavException("Problem executing method", e)
        }
    }

    @NaverOnly
    @WorkerThread
    @Throws(CalDavException::class)
    override fun updateCalendar(calendarPath: String, isOpen: Boolean): Boolean {
        val call = calDavApi.updateCalendarOpenState(
            calendarPath,
            CalendarOpenStateRequestBody(isOpen),
        )
        val request = call.request()

        return try {
            val response = call.execute()

            // The checker's result is returned directly: true for a success code, false for a
            // non-success status that was not raised.
            checkResponse(request, response, "")
        } catch (e: ConnectException) {
            throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
        } catch (e: SocketTimeoutException) {
            throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
        } catch (e: CalDavException) {
            throw e
        } catch (e: Exception) {
            throw CalDavException("Problem executing method", e)
        }
    }
}
