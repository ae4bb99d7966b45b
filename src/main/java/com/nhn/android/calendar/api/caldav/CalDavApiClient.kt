/*
 * Turns the CalDAV Retrofit interface into blocking calls for sync code. Each network method
 * builds its call from the account's config and request bodies, executes it on the calling thread,
 * and passes the response to a shared error checker before the body is converted into app models.
 * The checker and the converters are created once from the config type, so Naver and Google
 * accounts follow different checking and conversion rules for the life of the client. Every method
 * except the cloud quota lookup first creates a call only to read its Request, then creates an
 * identical call and executes that one. Network failures are rethrown as the package's CalDAV
 * exception types, while a response that the checker reports as unsuccessful without throwing
 * yields an empty, false or null result.
 */
package com.nhn.android.calendar.api.caldav

import android.content.Context

import androidx.annotation.WorkerThread
import androidx.core.util.component1
import androidx.core.util.component2

import com.nhn.android.calendar.api.caldav.config.CalDavConfig
import com.nhn.android.calendar.api.caldav.config.GoogleCalDavConfig
import com.nhn.android.calendar.api.caldav.config.NaverCalDavConfig
import com.nhn.android.calendar.api.caldav.exception.CalDavException
import com.nhn.android.calendar.api.caldav.exception.ServerConnectException
import com.nhn.android.calendar.api.caldav.exception.ServerTimeoutException
import com.nhn.android.calendar.api.caldav.model.CalendarListRequestBody
import com.nhn.android.calendar.api.caldav.model.CalendarOpenStateRequestBody
import com.nhn.android.calendar.api.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.api.caldav.model.toUpdateRequestBody
import com.nhn.android.calendar.api.caldav.model.CalendarSharedShortUrlRequestBody
import com.nhn.android.calendar.api.caldav.model.CategoryColorCTagRequestBody
import com.nhn.android.calendar.api.caldav.model.CategoryColorRequestBody
import com.nhn.android.calendar.api.caldav.model.CategoryColorUpdateRequestBody
import com.nhn.android.calendar.api.caldav.model.CollectionSyncRequestBody
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.api.caldav.model.EventDetailRequestBody
import com.nhn.android.calendar.api.caldav.model.EventShortUrlRequestBody
import com.nhn.android.calendar.api.caldav.model.FullSyncRequestBody
import com.nhn.android.calendar.api.caldav.model.LocalCleansingDoneRequestBody
import com.nhn.android.calendar.api.caldav.model.LocalCleansingRequestBody
import com.nhn.android.calendar.api.caldav.model.toMkCalendarRequestBody
import com.nhn.android.calendar.api.caldav.model.NeedFullSyncEndRequestBody
import com.nhn.android.calendar.api.caldav.model.NeedFullSyncRequestBody
import com.nhn.android.calendar.api.caldav.model.OpenCalendar
import com.nhn.android.calendar.api.caldav.model.OpenCalendarShortUrlRequestBody
import com.nhn.android.calendar.api.caldav.model.RecurrenceEventRequestBody
import com.nhn.android.calendar.api.caldav.model.TimetablePropertyRequestBody
import com.nhn.android.calendar.api.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.api.caldav.model.TimetableShortUrlRequestBody
import com.nhn.android.calendar.api.caldav.model.TodoCalendarPropertyRequestBody
import com.nhn.android.calendar.api.caldav.model.TodoGroupAddRequestBody
import com.nhn.android.calendar.api.caldav.model.TodoGroupDeleteRequestBody
import com.nhn.android.calendar.api.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.api.caldav.model.TodoGroupUpdateRequestBody
import com.nhn.android.calendar.api.caldav.model.TodoIcsListRequestBody
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody
import com.nhn.android.calendar.api.caldav.model.UserPrincipalRequestBody
import com.nhn.android.calendar.api.caldav.model.annual.AnnualEventResponseBody
import com.nhn.android.calendar.api.caldav.model.converter.CalDavResponseModelConverters
import com.nhn.android.calendar.api.caldav.requestbody.CalDavRequestBody
import com.nhn.android.calendar.api.caldav.utils.ICalendarUtils
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.common.auth.AccountPreference
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.db.model.TodoGroup
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.CalDavPathUtils
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.extensions.toUrlDecode
import com.nhn.android.calendar.sync.FullSyncRange
import com.nhn.android.calendar.sync.annotations.NaverOnly
import com.nhn.android.calendar.sync.error.SyncErrorBodys
import com.nhn.android.calendar.sync.flow.calendar.CalendarProperty
import com.nhn.android.calendar.sync.flow.schedule.todo.TodoCalDavSimpleData

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.component.VToDo

import okhttp3.Request

import retrofit2.Response

/**
 * The config decides which provider rules apply and how server paths are built from local paths.
 * requestBody supplies the provider-specific bodies for the user info and calendar property
 * queries; other methods build their bodies inline.
 */
open class CalDavApiClient(
    private val context: Context,
    private val api: CalDavApi,
    private val config: CalDavConfig,
    private val requestBody: CalDavRequestBody
) {

    /**
     * Built once from isNaver() while the instance is being constructed. Every isSuccessOrThrows
     * call in this class goes through this checker, so its provider mode is fixed for the whole
     * client.
     */
    private val errorChecker = CalDavErrorChecker(this.isNaver())
    /**
     * Receives the provider flag and the Google account as they are when the instance is built;
     * for a Naver config the account argument is null.
     */
    private val converters = CalDavResponseModelConverters(this.isNaver(), this.googleAccount)

    /**
     * Reads the user id from preferences again on each call rather than keeping it in a field.
     * Most methods call it twice, once for the Request they only inspect and once for the call
     * they execute.
     */
    private fun userId() = AccountPreference(context).getUserId()
    /**
     * A getter with no backing field, so the cast is evaluated on each access. It is null whenever
     * the config is not a GoogleCalDavConfig, which makes setUuid do nothing for other providers.
     */
    private val googleAccount get() = (config as? GoogleCalDavConfig)?.account

    /**
     * Lists the calendar's events from the range's query start date through the config's ICS list
     * path. The converted list's syncToken is overwritten with the caller's token, so the result
     * always carries the token that was passed in, whatever the converter produced.
     */
    @WorkerThread
    open fun fetchFullSyncEvents(calendarPath: String, fullSyncRange: FullSyncRange, syncToken: String): EventCalDavSimpleDataList {
        // This call is never executed; only its Request is used, for the URL in exception messages
        // and as the checker's context. It must be built with the same arguments as the executed
        // call below, or errors would name a different endpoint than the one actually hit.
        val request = api.getCalendarEventLists(
            pathIcsList = config.icsListPath(calendarPath),
            body = FullSyncRequestBody(queryStartDate = fullSyncRange.queryStartDate.toString())
        ).request()

        // runCatching catches everything thrown by execute or by conversion, and getOrThrow
        // rethrows it unchanged, so the catch clauses below still see the original exception type.
        // Because apply and runCatching are inline, the return inside them leaves
        // fetchFullSyncEvents directly.
        return try {
            runCatching {
                api.getCalendarEventLists(
                    pathIcsList = config.icsListPath(calendarPath),
                    body = FullSyncRequestBody(queryStartDate = fullSyncRange.queryStartDate.toString())
                ).execute().apply {
                    // The checker either throws for a failed response or returns a flag; the body
                    // is converted only when it returns true.
                    if (this.isSuccessOrThrows(request)) {
                        val resultList = converters.convertFullSync(this.body())
                        resultList.syncToken = syncToken
                        return resultList
                    }
                }
            }.getOrThrow()

            // Reached only when the checker returned false without throwing; the caller then gets
            // an empty list rather than an exception.
            EventCalDavSimpleDataList.empty()

        } catch (e: ConnectException) {
            // A refused connection becomes ServerConnectException with the request URL in its
            // message. The cause handed on is the ConnectException's own cause, not the
            // ConnectException itself.
            throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
        } catch (e: SocketTimeoutException) {
            // A read or connect timeout becomes ServerTimeoutException, built the same way with
            // the URL and the timeout's cause.
            throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
        } catch (e: CalDavException) {
            // Exceptions from the error checker already have the package's type and pass through
            // untouched. This clause must stay ahead of the generic Exception clause, or they
            // would be wrapped a second time.
            throw e
        } catch (e: Exception) {
            // Anything else, such as other I/O errors or conversion failures, is wrapped with the
            // original exception as cause. The same four-way mapping repeats in every method below
            // except getCloudQuota.
            throw CalDavException("Problem executing method", e)
        }
    }

    @NaverOnly
    @WorkerThread
    open fun fetchCalendarTodoLists(calendarPath: String): List<TodoCalDavSimpleData> {
        // An ical4j DateTime is built from the date's millisecond value; its toString gives the
        // iCalendar date-time text that the request body carries.
        val queryStartDate = DateTime(Datetime("2011-01-01").flatten().millis)
        val body = TodoIcsListRequestBody(queryStartDate.toString())
        val request = api.getCalendarTodoLists(calendarPath, body).request()

        return try {
            runCatching {
                api.getCalendarTodoLists(calendarPath, body).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return converters.convertTodoSyncList(this.body())
                    }
                }
            }.getOrThrow()

            // Empty list when the checker declines the response without throwing.
            ArrayList()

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

    /**
     * Sends the last sync time to the calendar's ICS list path and returns whatever
     * convertCollectionSync makes of the response. Unlike the full sync, no sync token is forced
     * onto the result here.
     */
    @WorkerThread
    open fun fetchSyncCollectionEvents(calendarPath: String, lastSyncTime: String): EventCalDavSimpleDataList {
        val request = api.getSyncCollectionCalendarEventsLists(
            pathIcsList = config.icsListPath(calendarPath),
            body = CollectionSyncRequestBody(lastSyncTime)
        ).request()

        return try {
            runCatching {
                api.getSyncCollectionCalendarEventsLists(
                    pathIcsList = config.icsListPath(calendarPath),
                    body = CollectionSyncRequestBody(lastSyncTime)
                ).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return converters.convertCollectionSync(this.body())
                    }
                }
            }.getOrThrow()

            EventCalDavSimpleDataList.empty()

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

    /**
     * Requests the details of one recurring resource, named by icsPath, limited to a one-day
     * window in GMT that begins at the flattened current time.
     */
    @WorkerThread
    open fun fetchRecurrenceEvents(calendarPath: String, icsPath: String): List<EventDetailCalDavData> {
        // The window is computed in the GMT zone so that both bounds refer to the same instant on
        // every device, regardless of the device's own time zone.
        val startOfDay = Datetime().setTimeZone(CalendarTime.GMT_TIME_ZONE)
        startOfDay.flatten()
        // isUtc makes ical4j print the value as UTC with a trailing Z, which matches the GMT time
        // it was computed in.
        val startTime = DateTime(startOfDay.millis).apply { isUtc = true }
        // startTime has already been read before addDay(1) runs, so any change addDay makes to
        // startOfDay cannot move the start bound. The end bound is exactly one day later than the
        // start.
        val endTime = DateTime(startOfDay.addDay(1).millis).apply { isUtc = true }

        val body = RecurrenceEventRequestBody(icsPath, startTime.toString(), endTime.toString())
        val request = api.getRecurrenceEventDetails(config.icsListPath(calendarPath), body).request()

        return try {
            runCatching {
                api.getRecurrenceEventDetails(config.icsListPath(calendarPath), body)
                    .execute().apply {
                        if (this.isSuccessOrThrows(request)) {
                            return converters.convertEventDetails(this.body())
                        }
                    }
            }.getOrThrow()

            // Empty list when the checker declines the response without throwing.
            ArrayList()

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

    /**
     * Queries the config's principal path with the provider's user info body. It returns the raw
     * body, which can be null even on success, and null when the checker declines the response.
     * getCalendars needs a non-null result of this call.
     */
    @WorkerThread
    fun getUserInfo(): UserInfoResponseBody? {
        val request = api.getUserInfo(config.principalPath(), requestBody.userInfo()).request()

        return try {
            runCatching {
                api.getUserInfo(config.principalPath(), requestBody.userInfo()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()
                    }
                }
            }.getOrThrow()
            null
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

    /**
     * Stores the value in extraText3 of the Google account object taken from the config. For other
     * providers nothing is stored, and nothing in this method persists the change.
     */
    fun setUuid(uuid: String) {
        googleAccount?.also {
            it.extraText3 = uuid
        }
    }

    /**
     * Provider checks are type checks on the config, so a config of neither class makes both
     * isGoogle and isNaver return false.
     */
    open fun isGoogle(): Boolean {
        return config is GoogleCalDavConfig
    }

    open fun isNaver(): Boolean {
        return config is NaverCalDavConfig
    }

    /**
     * Both Google getters fall back to 0 and to the empty string respectively when the config is
     * not Google.
     */
    open fun getGoogleConfigLong(): Long = (config as? GoogleCalDavConfig)?.accountId ?: 0L

    open fun getGoogleConfigString(): String = (config as? GoogleCalDavConfig)?.accountName ?: ""

    /**
     * Asks for the signed-in user's principal and returns its href URL-decoded. The empty string
     * is returned only when the checker declines the response without throwing.
     */
    @NaverOnly
    @WorkerThread
    fun fetchUserPrincipalPath(): String? {
        val request = api.getUserPrincipal(UserPrincipalRequestBody()).request()

        return try {
            runCatching {
                api.getUserPrincipal(UserPrincipalRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        // with also runs on a null receiver, so a missing body or href returns
                        // null rather than the empty string. The labelled return leaves
                        // fetchUserPrincipalPath itself, since with, apply and runCatching are all
                        // inline.
                        with(this.body()?.href?.toUrlDecode()) {
                            return@fetchUserPrincipalPath this
                        }
                    }
                }
            }.getOrThrow()

            ""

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

    /**
     * Tells the server, for the current user id, that local cleansing has finished. The result is
     * the checker's verdict on the response; a false means the response was declined without an
     * exception.
     */
    @NaverOnly
    @WorkerThread
    fun localCleansingDone(): Boolean {
        val request = api.localCleansingDone(userId(), LocalCleansingDoneRequestBody()).request()

        return try {
            runCatching {
                api.localCleansingDone(userId(), LocalCleansingDoneRequestBody()).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Sends the opened flag for a calendar path, passed as given and not through config. The
     * result is the checker's verdict on the response.
     */
    @NaverOnly
    @WorkerThread
    fun updateCalendarOpenState(calendarPath: String, opened: Boolean): Boolean {
        val request = api.updateCalendarOpenState(calendarPath, CalendarOpenStateRequestBody(opened)).request()

        return try {
            runCatching {
                api.updateCalendarOpenState(calendarPath, CalendarOpenStateRequestBody(opened)).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Unlike the other calls, this builds no separate Request, does not use the error checker and
     * never throws. Any exception, including connection failures and timeouts, any non-2xx status
     * and any missing body all give null.
     */
    @NaverOnly
    @WorkerThread
    fun getCloudQuota(calendarId: String): CloudQuota? {
        return try {
            val response = api.getCloudQuota(userId(), calendarId, CloudQuotaRequestBody()).execute()

            when {
                (response.isSuccessful) -> {
                    // Retrofit's body() returns the object already parsed, so reading it twice is
                    // consistent; the result is null only if the quota field itself is null.
                    if (response.body() != null) {
                        return response.body()?.quota
                    }
                    null
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Decides success from isSuccessful alone, bypassing the error checker, so any non-2xx status
     * gives false instead of an exception. Connection failures and timeouts still throw through
     * the catch clauses below.
     */
    @NaverOnly
    @WorkerThread
    fun subscribeCalendar(calendarId: String): Boolean {
        val request = api.subscribeOpenCalendar(calendarId).request()

        return try {
            runCatching {
                api.subscribeOpenCalendar(calendarId).execute().apply {
                    return this.isSuccessful
                }
            }.getOrThrow()
            false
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

    /**
     * Fetches the tag the server keeps for the user's category colors. The empty string stands for
     * a missing body or tag as well as for a declined response.
     */
    @NaverOnly
    @WorkerThread
    fun getCategoryColorCTag(): String {
        val request = api.getCategoryColorCTag(userId(), CategoryColorCTagRequestBody()).request()

        return try {
            runCatching {
                api.getCategoryColorCTag(userId(), CategoryColorCTagRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.categoryCtag ?: ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Fetches the user's category colors and converts them to CategoryColor models; a declined
     * response gives an empty list.
     */
    @NaverOnly
    @WorkerThread
    fun getCategoryColorList(): List<CategoryColor> {
        val request = api.getCategoryColorList(userId(), CategoryColorRequestBody()).request()

        return try {
            runCatching {
                api.getCategoryColorList(userId(), CategoryColorRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return converters.convertCategoryColors(this.body())
                    }
                }
            }.getOrThrow()
            ArrayList()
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

    /**
     * Sends the name and order of one color id for the current user. A description of the color is
     * handed to the checker as syncBody, so any error the checker raises can carry what was being
     * sent.
     */
    @NaverOnly
    @WorkerThread
    fun updateCategoryColor(categoryColor: CategoryColor): Boolean {
        val request = api.updateCategoryColor(
            userid = userId(),
            color_id = categoryColor.colorId,
            body = CategoryColorUpdateRequestBody(categoryColor.colorNameValue, categoryColor.colorOrderValue)
        ).request()

        return try {
            runCatching {
                api.updateCategoryColor(
                    userid = userId(),
                    color_id = categoryColor.colorId,
                    body = CategoryColorUpdateRequestBody(categoryColor.colorNameValue, categoryColor.colorOrderValue)
                ).execute().apply {
                    return this.isSuccessOrThrows(request, SyncErrorBodys.describeCategoryColor(categoryColor))
                }
            }.getOrThrow()
            false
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

    /**
     * Fetches the special-day open calendars for the device locale and sorts them ascending by
     * orderValue; for example, orders 3, 1, 2 come back as 1, 2, 3. The error checker is not used
     * here.
     */
    @NaverOnly
    @WorkerThread
    fun getOpenCalendarList(): List<OpenCalendar> {
        val request = api.getOpenCalendars(
            calendar_type = OpenCalendarType.SPECIAL_DAY.calendarType,
            locale = CalDavUtils.getLocaleInfo().locale
        ).request()

        return try {
            runCatching {
                api.getOpenCalendars(
                    calendar_type = OpenCalendarType.SPECIAL_DAY.calendarType,
                    locale = CalDavUtils.getLocaleInfo().locale
                ).execute().apply {
                    // A non-2xx status is turned into an IOException, which the generic catch
                    // below then wraps as CalDavException; a success without a body gives an empty
                    // list.
                    return when {
                        (this.isSuccessful) -> {
                            this.body()?.sortedBy { it.orderValue } ?: ArrayList()
                        }
                        else -> throw IOException("response code=" + this.code())
                    }
                }
            }.getOrThrow()
            ArrayList()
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

    /**
     * The local requestBody shadows the class property of the same name for the rest of this
     * method. The short URL is returned only when the server sets hasShortUrl; otherwise the
     * result is the empty string.
     */
    @NaverOnly
    @WorkerThread
    fun getOpenCalendarShortUrl(calendarPath: String): String {
        val requestBody = OpenCalendarShortUrlRequestBody()
        val request = api.getOpenCalendarShortUrl(calendarPath, requestBody).request()

        return try {
            runCatching {
                api.getOpenCalendarShortUrl(calendarPath, requestBody).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        val body = this.body()
                        return if (body != null && body.prop.hasShortUrl) body.prop.shortUrl else ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Fetches annual events for a date range and country code, passing the strings through
     * unchanged. A success without a body gives an empty list; a non-2xx status becomes an
     * IOException and then CalDavException.
     */
    @NaverOnly
    @WorkerThread
    fun getAnnualEvents(fromDate: String, toDate: String, countryCode: String): List<AnnualEventResponseBody> {
        val request = api.getAnnualEvents(first_date = fromDate, last_date = toDate, country_code = countryCode).request()

        return try {
            runCatching {
                api.getAnnualEvents(first_date = fromDate, last_date = toDate, country_code = countryCode).execute().apply {
                    return when {
                        (this.isSuccessful) -> this.body() ?: ArrayList()
                        else -> throw IOException("response code=" + this.code())
                    }
                }
            }.getOrThrow()

            ArrayList()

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

    /**
     * Returns the response body string as is, or the empty string on a null body. A non-2xx status
     * becomes an IOException and then CalDavException, as in getAnnualEvents.
     */
    @NaverOnly
    @WorkerThread
    fun getAnnualUpdateDate(countryCode: String): String {
        val request = api.getAnnualUpdateDate(country_code = countryCode).request()

        return try {
            runCatching {
                api.getAnnualUpdateDate(country_code = countryCode).execute().apply {
                    return when {
                        (this.isSuccessful) -> this.body() ?: ""
                        else -> throw IOException("response code=" + this.code())
                    }
                }
            }.getOrThrow()

            ""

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

    /**
     * Returns the server's full-sync flag for the current user; a missing body counts as no full
     * sync needed, the same as a declined response.
     */
    @NaverOnly
    @WorkerThread
    fun needToFullSync(): Boolean {
        val request = api.needToFullSync(userid = userId(), body = NeedFullSyncRequestBody()).request()

        return try {
            runCatching {
                api.needToFullSync(userid = userId(), body = NeedFullSyncRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.isNeedFullSync ?: false
                    }
                }
            }.getOrThrow()
            false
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

    /**
     * Reports completion through the needToFullSyncDone endpoint and returns the checker's verdict
     * on the response.
     */
    @NaverOnly
    @WorkerThread
    fun markFullSyncDone(): Boolean {
        val request = api.needToFullSyncDone(userid = userId(), body = NeedFullSyncEndRequestBody()).request()

        return try {
            runCatching {
                api.needToFullSyncDone(userid = userId(), body = NeedFullSyncEndRequestBody()).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Returns the server's local-cleansing flag for the current user; a missing body counts as not
     * needed, the same as a declined response.
     */
    @NaverOnly
    @WorkerThread
    fun needLocalCleansing(): Boolean {
        val request = api.getLocalCleansing(userid = userId(), body = LocalCleansingRequestBody()).request()

        return try {
            runCatching {
                api.getLocalCleansing(userid = userId(), body = LocalCleansingRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.isNeedLocalCleansing ?: false
                    }
                }
            }.getOrThrow()
            false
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

    /**
     * Moves a resource from fromCalendarIcs, passed as given, to a destination made absolute by
     * putting baseUrl in front of config.schedulePath(toCalendarIcs). For example, a base B and a
     * schedule path /P give the destination B/P, since the two strings are joined with no
     * separator added.
     */
    @WorkerThread
    fun moveCalendar(fromCalendarIcs: String, toCalendarIcs: String): Boolean {
        val toCalendarPath = config.baseUrl() + config.schedulePath(toCalendarIcs)
        val request = api.moveCalendar(fromCalendarIcs, toCalendarPath).request()

        return try {
            runCatching {
                api.moveCalendar(fromCalendarIcs, toCalendarPath).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Sends the group's name and server id to the calendar path as given, not through
     * config.icsListPath.
     */
    @NaverOnly
    @WorkerThread
    fun updateTodoGroup(todoGroup: TodoGroup, calendarPath: String): Boolean {
        val request = api.updateTodoGroup(
            pathIcsList = calendarPath,
            body = TodoGroupUpdateRequestBody(todoGroup.todoGroupName, todoGroup.groupServerId)
        ).request()

        return try {
            runCatching {
                api.updateTodoGroup(
                    pathIcsList = calendarPath,
                    body = TodoGroupUpdateRequestBody(todoGroup.todoGroupName, todoGroup.groupServerId)
                ).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Identifies the group to delete by its server id alone, sent to the calendar path as given.
     */
    @NaverOnly
    @WorkerThread
    fun deleteTodoGroup(serverId: Long, calendarPath: String): Boolean {
        val request = api.deleteTodoGroup(pathIcsList = calendarPath, body = TodoGroupDeleteRequestBody(serverId)).request()

        return try {
            runCatching {
                api.deleteTodoGroup(pathIcsList = calendarPath, body = TodoGroupDeleteRequestBody(serverId)).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Sends only the group's name. Nothing is read from the response body; only the checker's
     * verdict is returned.
     */
    @NaverOnly
    @WorkerThread
    fun addTodoGroup(todoGroup: TodoGroup, calendarPath: String): Boolean {
        val request = api.addTodoGroup(
            pathIcsList = calendarPath,
            body = TodoGroupAddRequestBody(todoGroup.todoGroupName)
        ).request()

        return try {
            runCatching {
                api.addTodoGroup(
                    pathIcsList = calendarPath,
                    body = TodoGroupAddRequestBody(todoGroup.todoGroupName)
                ).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Creates a calendar for the current user from the calendar and its optional timetable through
     * toMkCalendarRequestBody, and returns the new calendarId as text. The empty string means the
     * checker declined the response or the body or id was missing. A description of the calendar
     * goes to the checker as syncBody.
     */
    @NaverOnly
    @WorkerThread
    open fun addCalendar(calendar: Calendar, timetable: Timetable?): String {
        val request = api.addCalendar(
            userid = userId(),
            body = calendar.toMkCalendarRequestBody(timetable)
        ).request()

        return try {
            runCatching {
                api.addCalendar(
                    userid = userId(),
                    body = calendar.toMkCalendarRequestBody(timetable)
                ).execute().apply {
                    return when {
                        (this.isSuccessOrThrows(request, SyncErrorBodys.describeCalendar(calendar))) -> this.body()?.calendarId?.toString() ?: ""
                        else -> ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Checks the given principal path with the server and returns the checker's verdict on the
     * response.
     */
    @NaverOnly
    @WorkerThread
    fun checkPrincipalAllowed(userPrincipalPath: String): Boolean {
        val request = api.checkPrincipalAllow(userPrincipal = userPrincipalPath).request()

        return try {
            runCatching {
                api.checkPrincipalAllow(userPrincipal = userPrincipalPath).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Returns the timetable's short URL, or the empty string when the body, its prop or its URL is
     * missing, or when the checker declines the response.
     */
    @NaverOnly
    @WorkerThread
    fun getTimetableShortUrl(calendarPath: String): String {
        val requestBody = TimetableShortUrlRequestBody()
        val request = api.getTimetableOpenUrl(calendarPath = calendarPath, body = requestBody).request()

        return try {
            runCatching {
                api.getTimetableOpenUrl(calendarPath = calendarPath, body = requestBody).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.prop?.shortUrl ?: ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Lists calendars under the config's root path. The converter also receives the accounts from
     * an earlier getUserInfo result, so that call has to have succeeded before this one can be
     * made.
     */
    @WorkerThread
    fun getCalendars(userInfoResponseBody: UserInfoResponseBody): List<Calendar> {
        val request = api.getCalendarList(pathRoot = config.rootPath(), body = CalendarListRequestBody()).request()

        return try {
            runCatching {
                api.getCalendarList(pathRoot = config.rootPath(), body = CalendarListRequestBody()).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        // Here the inspected Request also feeds the converter, not just the error
                        // messages, so its URL must match the executed call's.
                        return converters.convertCalendarList(this.body(), request.url.x(), userInfoResponseBody.accounts)
                    }
                }
            }.getOrThrow()
            ArrayList()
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

    /**
     * Returns the calendar's shared short URL, or the empty string when any part of the body is
     * missing or the checker declines the response.
     */
    @NaverOnly
    @WorkerThread
    fun getCalendarSharedShortUrl(calendarPath: String): String {
        val requestBody = CalendarSharedShortUrlRequestBody()
        val request = api.getCalendarSharedShortUrl(calendarPath = calendarPath, body = requestBody).request()

        return try {
            runCatching {
                api.getCalendarSharedShortUrl(calendarPath = calendarPath, body = requestBody).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.prop?.sharedShortUrl ?: ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Picks one of three endpoints by calendar type and packs the body, with its converted parts,
     * into a CalendarProperty. Returns null when the checker declines the response or the body is
     * not a CalendarPropertyResponseBody.
     */
    @WorkerThread
    fun getCalendarProperty(calendar: Calendar): CalendarProperty? {
        // This when and the one inside runCatching must choose the same branch with the same
        // arguments, because the Request built here is what the checker and the error messages
        // see.
        val request = when (calendar.type) {
            // Timetables and the NEWTODO type are addressed by user id plus the last segment of
            // the calendar path; for example, a path ending in /abc gives the id abc.
            CalendarType.TIMETABLE -> {
                api.getTimetableProperty(
                    userid = userId(),
                    timetableId = CalDavPathUtils.getLastSegment(calendar.calendarPath),
                    body = TimetablePropertyRequestBody()
                ).request()
            }
            CalendarType.NEWTODO -> {
                api.getTodoGroupProperty(
                    userid = userId(),
                    id = CalDavPathUtils.getLastSegment(calendar.calendarPath),
                    body = TodoCalendarPropertyRequestBody()
                ).request()
            }
            else -> {
                // All other types use the config-built calendar path and the provider's calendar
                // property body.
                api.getCalendarProperty(
                    pathCalendar = config.calendarPath(calendar.calendarPath),
                    body = requestBody.calendarProperty()
                ).request()
            }
        }

        return try {
            runCatching {
                val response = when (calendar.type) {
                    CalendarType.TIMETABLE -> {
                        api.getTimetableProperty(
                            userid = userId(),
                            timetableId = CalDavPathUtils.getLastSegment(calendar.calendarPath),
                            body = TimetablePropertyRequestBody()
                        ).execute()
                    }
                    CalendarType.NEWTODO -> {
                        api.getTodoGroupProperty(
                            userid = userId(),
                            id = CalDavPathUtils.getLastSegment(calendar.calendarPath),
                            body = TodoCalendarPropertyRequestBody()
                        ).execute()
                    }
                    else -> {
                        api.getCalendarProperty(
                            pathCalendar = config.calendarPath(calendar.calendarPath),
                            body = requestBody.calendarProperty()
                        ).execute()
                    }
                }

                response.apply {
                    if (!this.isSuccessOrThrows(request)) {
                        return null
                    }
                }

                // The safe cast turns both a null body and a body of another type into a null
                // result instead of an exception.
                val responseBody = response.body() as? CalendarPropertyResponseBody ?: return null
                return CalendarProperty(
                    calendarPropertyResponseBody = responseBody,
                    property = converters.convertCalendarProperty(responseBody),
                    timetable = when (responseBody) {
                        is TimetablePropertyResponseBody -> converters.convertTimetableProperty(responseBody)
                        else -> null
                    },
                    todoGroups = when (responseBody) {
                        is TodoGroupPropertyResponseBody -> converters.convertTodoGroups(responseBody)
                        else -> ArrayList()
                    },
                )
            }.getOrThrow()

            null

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

    /**
     * Sends the calendar's update body to its path as given. It uses the overload that takes a
     * list of ignored statuses, so the checker receives ignoredStatusCodes with this response.
     */
    @NaverOnly
    @WorkerThread
    fun updateCalendar(calendar: Calendar): Boolean {
        val request = api.updateCalendar(
            pathCalendar = calendar.calendarPath,
            body = calendar.toUpdateRequestBody()
        ).request()

        return try {
            runCatching {
                api.updateCalendar(
                    pathCalendar = calendar.calendarPath,
                    body = calendar.toUpdateRequestBody()
                ).execute().apply {
                    return this.isSuccessOrThrows(request, ignoring = ignoredStatusCodes)
                }
            }.getOrThrow()
            false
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

    /**
     * Deletes the calendar at the path as given and returns the checker's verdict on the response.
     */
    @WorkerThread
    fun deleteCalendar(calendarPath: String): Boolean {
        val request = api.deleteCalendar(pathCalendar = calendarPath).request()

        return try {
            runCatching {
                api.deleteCalendar(pathCalendar = calendarPath).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Writes all the given VEvents as one iCalendar body to a single resource named by the uid
     * that buildEventIcs returns. An empty list returns false without a request; so does a missing
     * calendar or a null or empty uid.
     */
    @WorkerThread
    fun addOrUpdateEvents(vEventList: ArrayList<VEvent>, calendarPath: String): Boolean {
        if (vEventList.isEmpty()) {
            return false
        }

        // Destructuring works through the androidx component1 and component2 extensions imported
        // above.
        val (iCalendar, uid) = ICalendarUtils.buildEventIcs(vEventList = vEventList)

        // uid?.isNotEmpty() == true is false for both a null uid and an empty one, so neither
        // reaches the network.
        return if (uid?.isNotEmpty() == true && iCalendar != null) {
            // The uid picks the resource path inside calendarPath, so repeated writes with the
            // same uid target the same path.
            val eventPath = config.eventPath(calendarPath, uid)
            val body = iCalendar.toString()
            val request = api.addOrUpdateEvent(eventPath, body).request()
            try {
                runCatching {
                    api.addOrUpdateEvent(eventPath, body).execute().apply {
                        // A description of the iCalendar is handed to the checker as syncBody
                        // along with the response.
                        return this.isSuccessOrThrows(request, SyncErrorBodys.describeICal(iCalendar))
                    }
                }.getOrThrow()
                false
            } catch (e: ConnectException) {
                throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
            } catch (e: SocketTimeoutException) {
                throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
            } catch (e: CalDavException) {
                throw e
            } catch (e: Exception) {
                throw CalDavException("Problem executing method", e)
            }
        } else {
            false
        }
    }

    @NaverOnly
    @WorkerThread
    fun addOrUpdateTodo(todo: VToDo?, calendarPath: String): Boolean {
        val (iCalendar, uid) = ICalendarUtils.buildTodoIcs(todo = todo)

        return if (uid?.isNotEmpty() == true && iCalendar != null) {
            val eventPath = config.eventPath(calendarPath, uid)
            val body = iCalendar.toString()
            val request = api.addOrUpdateTodo(eventPath, body).request()
            try {
                runCatching {
                    api.addOrUpdateTodo(eventPath, body).execute().apply {
                        return this.isSuccessOrThrows(request, SyncErrorBodys.describeICal(iCalendar))
                    }
                }.getOrThrow()
                false
            } catch (e: ConnectException) {
                throw ServerConnectException("Can't connecto to ${request.url}", e.cause)
            } catch (e: SocketTimeoutException) {
                throw ServerTimeoutException("ServerTimeout to ${request.url}", e.cause)
            } catch (e: CalDavException) {
                throw e
            } catch (e: Exception) {
                throw CalDavException("Problem executing method", e)
            }
        } else {
            false
        }
    }

    /**
     * Deletes the event at the schedule path as given, not through config, and returns the
     * checker's verdict on the response.
     */
    @WorkerThread
    fun deleteEvent(schedulePath: String): Boolean {
        val request = api.deleteEvent(pathEvent = schedulePath).request()

        return try {
            runCatching {
                api.deleteEvent(pathEvent = schedulePath).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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
    fun deleteTodo(schedulePath: String): Boolean {
        val request = api.deleteTodo(pathEvent = schedulePath).request()

        return try {
            runCatching {
                api.deleteTodo(pathEvent = schedulePath).execute().apply {
                    return this.isSuccessOrThrows(request)
                }
            }.getOrThrow()
            false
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

    /**
     * Fetches the details for several ICS paths in one request to the calendar's ICS list path; a
     * declined response gives an empty list.
     */
    @WorkerThread
    fun getEventDetails(calendarPath: String, icsPaths: List<String>): List<EventDetailCalDavData> {
        val request = api.getEventDetails(pathIcsList = config.icsListPath(calendarPath), body = EventDetailRequestBody(icsPaths)).request()

        return try {
            runCatching {
                api.getEventDetails(pathIcsList = config.icsListPath(calendarPath), body = EventDetailRequestBody(icsPaths)).execute().apply {
                    return when {
                        (this.isSuccessOrThrows(request)) -> converters.convertEventDetails(this.body())
                        else -> ArrayList()
                    }
                }
            }.getOrThrow()
            ArrayList()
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

    /**
     * Combines recurrenceId, which may be null, and the timezone into one recurrence parameter
     * through CalDavUtils, and sends it with the schedule path. Returns the empty string when any
     * part of the body is missing.
     */
    @NaverOnly
    @WorkerThread
    fun getEventShortUrl(calendarPath: String, schedulePath: String, recurrenceId: String?, timezone: String): String {
        val requestBody = EventShortUrlRequestBody(schedulePath, CalDavUtils.toRecurrenceParam(recurrenceId, timezone))
        val request = api.getEventShortUrl(calendarPath = calendarPath, body = requestBody).request()

        return try {
            runCatching {
                api.getEventShortUrl(calendarPath = calendarPath, body = requestBody).execute().apply {
                    if (this.isSuccessOrThrows(request)) {
                        return this.body()?.prop?.scheduleShortUrl ?: ""
                    }
                }
            }.getOrThrow()
            ""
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

    /**
     * Most calls use this form. Because ignoring has no default in the other overload, calls that
     * do not name ignoring can match only this one, and it passes null for ignoring.
     */
    private fun <T> Response<T>.isSuccessOrThrows(
        request: Request,
        syncBody: String = ""
    ): Boolean {
        return isSuccessOrThrows(request, syncBody, null)
    }

    /**
     * This is the only path into errorChecker. The argument order changes on the way: the response
     * goes second and syncBody goes last.
     */
    private fun <T> Response<T>.isSuccessOrThrows(
        request: Request,
        syncBody: String = "",
        ignoring: List<Int>?
    ): Boolean {
        return errorChecker.isSuccessOrThrows(request, this, ignoring, syncBody)
    }

    /**
     * Shared by all instances; updateCalendar is the only method that passes this list to the
     * checker.
     */
    companion object {
        // Status codes that do not count as a failure when updating a calendar
        private val ignoredStatusCodes = listOf(CalDavStatus.IGNORED_ON_UPDATE)
    }
}
