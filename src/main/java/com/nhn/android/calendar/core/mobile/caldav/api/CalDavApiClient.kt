package com.nhn.android.calendar.core.mobile.caldav.api

import android.content.Context

import androidx.annotation.WorkerThread
import androidx.core.util.Pair

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.CalDavErrorChecker
import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager
import com.nhn.android.calendar.core.mobile.caldav.CloudQuota
import com.nhn.android.calendar.core.mobile.caldav.CloudQuotaRequestBody
import com.nhn.android.calendar.core.mobile.caldav.SyncLogMasker
import com.nhn.android.calendar.core.mobile.caldav.annotation.NaverOnly
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.caldav.config.CalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.config.GoogleCalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.config.NaverCalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.converter.CalDavResponseModelConverters
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.error.SyncErrorBodys
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerConnectException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerTimeoutException
import com.nhn.android.calendar.core.mobile.caldav.exception.UnAuthorizationException
import com.nhn.android.calendar.core.mobile.caldav.model.BaseCalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarListRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarProperty
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorCTagRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorCTagResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorUpdateRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventShortUrlRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventShortUrlResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.HabitCalendarPropertyRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingDoneRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.LocalCleansingResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.MkCalendarRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.MkCalendarResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncEndRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.NeedFullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.RecurrenceEventRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TimetablePropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TimetableShortUrlRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TimetableShortUrlResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalendarPropertyRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupAddRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupDeleteRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupUpdateRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoIcsListRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.UserPrincipalRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.UserPrincipalResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.annual.AnnualEventResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.toRequestBody
import com.nhn.android.calendar.core.mobile.caldav.model.toUpdateRequestBody
import com.nhn.android.calendar.core.mobile.caldav.requestbody.CalDavRequestBody
import com.nhn.android.calendar.core.mobile.caldav.utils.CalDavUtils
import com.nhn.android.calendar.core.mobile.caldav.utils.FullSyncRangeQueryUtils
import com.nhn.android.calendar.core.mobile.caldav.utils.ICalendarUtils
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.component.VToDo
import net.fortuna.ical4j.model.iCalendar

import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class CalDavApiClient @JvmOverloads internal constructor(
    private val context: Context,
    private val api: CalDavApi,
    private val config: CalDavConfig,
    private val requestBody: CalDavRequestBody,
    private val eventManager: CalDavEventManager,
    converter: ErrorResponseBodyConverter? = null,
) {

    /**
     * Built in a property initializer. config is a constructor property and is already assigned,
     * so isNaver() and getGoogleAccountKey() can read it here. The remote-config flag is read only
     * once, at this point, so a later change to collectGoogleSyncErrorLog does not reach an
     * existing client.
     */
    private val errorChecker: CalDavErrorChecker = CalDavErrorChecker(
        isNaver(),
        isRemoteConfigEnabled(),
        converter,
        getGoogleAccountKey()
    )

    /**
     * Also fixed at construction. For a GoogleCalDavConfig the converters receive its syncAccount;
     * for any other config they receive null.
     */
    private val responseConverters: CalDavResponseModelConverters = CalDavResponseModelConverters(
        isNaver(),
        getGoogleAccount()
    )

    /**
     * Maps a failure into the CalDavException family, with the URL masked by SyncLogMasker using
     * the account key. ConnectException becomes ServerConnectException and SocketTimeoutException
     * becomes ServerTimeoutException. An existing CalDavException is returned unchanged. Anything
     * else, such as the IOException thrown by the annual calls, becomes a generic CalDavException
     * with the original exception as its cause.
     */
    private fun wrapException(url: String, e: Exception): CalDavException {
        val tag = SyncLogMasker.maskEmail(url, getGoogleAccountKey())
        return when (e) {
            is ConnectException -> ServerConnectException("Can't connecto to $tag", e.cause)
            is SocketTimeoutException -> ServerTimeoutException("ServerTimeout to $tag", e.cause)
            is CalDavException -> e
            else -> CalDavException("Problem executing method", e)
        }
    }

    /**
     * Overload with no extra status codes. Call sites that pass "" bind to this String overload
     * rather than to the list one.
     */
    private fun <T> isSuccessOrThrows(
        request: Request,
        response: Response<T>,
        tag: String
    ): Boolean = isSuccessOrThrows(request, response, null, tag)

    /**
     * The checker decides. A true or false return is passed straight back, and a thrown exception
     * propagates to the caller's catch block. Only an UnAuthorizationException first hands the
     * response to eventManager before it is rethrown.
     */
    private fun <T> isSuccessOrThrows(
        request: Request,
        response: Response<T>,
        acceptableStatusCodeList: List<Int>?,
        tag: String = "",
    ): Boolean {
        return try {
            errorChecker.checkResponse(request, response, acceptableStatusCodeList, tag)
        } catch (e: Exception) {
            if (e is UnAuthorizationException) {
                eventManager.handleResponse(response)
            }
            throw e
        }
    }

    /**
     * Read fresh on every call. A missing user id becomes "", which is then passed as the account
     * argument of the account-scoped API calls.
     */
    private fun getAccountId(): String {
        return AccountPreference(context).userId ?: ""
    }

    private fun isRemoteConfigEnabled(): Boolean {
        return MobileRemoteConfig.syncConfig.collectGoogleSyncErrorLog
    }

    /**
     * Only GoogleCalDavConfig carries a sync account; every other config yields null.
     */
    private fun getGoogleAccount(): ExternalAccount? {
        return if (config is GoogleCalDavConfig) {
            config.syncAccount
        } else {
            null
        }
    }

    /**
     * Sends a sync-collection request to the calendar's URL with lastSyncTime in the body. If the
     * checker rejects the response without throwing, the result is an empty list. Otherwise the
     * body, which may be null, goes to the event converter.
     */
    @WorkerThread
    fun fetchEventSimpleDataList(calendarPath: String, lastSyncTime: String): EventCalDavSimpleDataList {
        val call: Call<CollectionSyncResponseBody> =
            api.getSyncCollectionCalendarEventsLists(
                config.getCalendarUrl(calendarPath),
                CollectionSyncRequestBody(lastSyncTime)
            )
        // The request is taken before execute, so wrapException can still name its URL when
        // execute itself throws. Every method here repeats this step.
        val request: Request = call.request()
        return try {
            val response: Response<CollectionSyncResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return EventCalDavSimpleDataList.createEmpty()
            }

            responseConverters.convertEventCollectionSync(response.body())
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    @WorkerThread
    fun fetchTodoSimpleDataList(calendarPath: String, lastSyncTime: String): TodoCalDavSimpleDataList {
        val call: Call<CollectionSyncResponseBody> =
            api.getSyncCollectionCalendarEventsLists(
                config.getCalendarUrl(calendarPath),
                CollectionSyncRequestBody(lastSyncTime)
            )
        val request: Request = call.request()
        return try {
            val response: Response<CollectionSyncResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return TodoCalDavSimpleDataList.empty()
            }

            responseConverters.convertTodoCollectionSync(response.body())
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * calendarPath goes to the API as given, without config URL resolution. A rejected response,
     * and a body missing prop or shortUrl, both return "".
     */
    @NaverOnly
    @WorkerThread
    fun getTimetableShortUrl(calendarPath: String): String {
        val call: Call<TimetableShortUrlResponseBody> = api.getTimetableOpenUrl(
            calendarPath, TimetableShortUrlRequestBody()
        )
        val request: Request = call.request()
        try {
            val response: Response<TimetableShortUrlResponseBody> = call.execute()

            if (!isSuccessOrThrows(request, response, "")) {
                return ""
            }

            return response.body()?.prop?.shortUrl.orEmpty()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The URL comes from config and the body from requestBody. The result is null when the checker
     * rejects the response, and also when a successful response carries no body.
     */
    @WorkerThread
    fun fetchUserInfo(): UserInfoResponseBody? {
        val call: Call<UserInfoResponseBody> =
            api.getUserInfo(config.userUrl, requestBody.userInfoRequestBody)
        val request: Request = call.request()
        return try {
            val response: Response<UserInfoResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return null
            }

            response.body()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    fun isGoogle(): Boolean = config is GoogleCalDavConfig

    /**
     * Besides outside callers, this check runs during construction to configure errorChecker and
     * responseConverters.
     */
    fun isNaver(): Boolean = config is NaverCalDavConfig

    /**
     * The result is only the checker's verdict; the response body is not read.
     */
    @NaverOnly
    @WorkerThread
    fun requestLocalCleansingDone(): Boolean {
        val call = api.localCleansingDone(getAccountId(), LocalCleansingDoneRequestBody())
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The destination is absolute: config.baseUrl followed by the schedule URL of toCalendarIcs,
     * joined with no separator. For example, baseUrl B and schedule URL S give the string B+S.
     * fromCalendarIcs is passed to the API as given.
     */
    @WorkerThread
    fun moveCalendar(fromCalendarIcs: String, toCalendarIcs: String): Boolean {
        val destination = config.baseUrl + config.getScheduleUrl(toCalendarIcs)
        val call: Call<ResponseBody> = api.moveCalendar(fromCalendarIcs, destination)
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Returns false when the checker rejects the response or when the body is missing. Otherwise
     * it returns the body's needFullSync flag.
     */
    @NaverOnly
    @WorkerThread
    fun isFullSyncNeeded(): Boolean {
        val call: Call<NeedFullSyncResponseBody> = api.needToFullSync(
            getAccountId(),
            NeedFullSyncRequestBody()
        )
        val request: Request = call.request()
        return try {
            val response: Response<NeedFullSyncResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return false
            }

            response.body()?.needFullSync ?: false
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Returns false when the response is rejected or has no body. Otherwise the body's
     * isLocalCleansingNeeded() decides.
     */
    @NaverOnly
    @WorkerThread
    fun fetchLocalCleansingStatus(): Boolean {
        val call: Call<LocalCleansingResponseBody> = api.getLocalCleansing(
            getAccountId(), LocalCleansingRequestBody()
        )
        val request: Request = call.request()
        return try {
            val response: Response<LocalCleansingResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return false
            }

            response.body()?.isLocalCleansingNeeded() ?: false
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Writes uuid into extraInfo2 of the config's sync account object itself. For any config other
     * than GoogleCalDavConfig it does nothing.
     */
    fun setGoogleAccountUuid(uuid: String) {
        if (config is GoogleCalDavConfig) {
            config.syncAccount.extraInfo2 = uuid
        }
    }

    /**
     * The calendar's update body goes to its event URL; an absent path becomes "". Passing
     * successStatusCodes binds to the four-argument overload with the default tag, so the checker
     * also gets CalDavStatus.ACCEPTABLE_UPDATE_STATUS as an acceptable code.
     */
    @WorkerThread
    fun updateCalendar(calendar: Calendar): Boolean {
        val call: Call<ResponseBody> = api.updateCalendar(
            config.getEventUrl(calendar.path.orEmpty()),
            calendar.toUpdateRequestBody()
        )
        val request: Request = call.request()
        try {
            val response: Response<ResponseBody> = call.execute()
            return isSuccessOrThrows(request, response, successStatusCodes)
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The call is addressed by account id and colorId, and only the name and order travel in the
     * body. The SyncErrorBodys value built from the color is passed to the checker together with
     * the response.
     */
    @NaverOnly
    @WorkerThread
    fun updateCategoryColor(categoryColor: CategoryColor): Boolean {
        val call: Call<ResponseBody> = api.updateCategoryColor(
            getAccountId(),
            categoryColor.colorId,
            CategoryColorUpdateRequestBody(
                categoryColor.colorName,
                categoryColor.colorOrder
            )
        )
        val request: Request = call.request()
        try {
            val response: Response<ResponseBody> = call.execute()
            return isSuccessOrThrows(request, response, SyncErrorBodys.makePutCategoryColor(categoryColor))
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * A group with no name throws IllegalStateException, carrying the group id, before any request
     * is built. That throw sits outside the try, so callers receive it unwrapped rather than as a
     * CalDavException. The group's serverId is sent as seq.
     */
    @NaverOnly
    @WorkerThread
    fun updateTodoGroup(todoGroup: TodoGroup, calendarPath: String): Boolean {
        val title: String = todoGroup.name
            ?: throw IllegalStateException("할 일 그룹 이름이 없습니다. todoGroupId=" + todoGroup.id)
        val seq: Long = todoGroup.serverId
        val call: Call<ResponseBody> = api.updateTodoGroup(
            calendarPath, TodoGroupUpdateRequestBody(title, seq)
        )
        val request: Request = call.request()
        try {
            val response: Response<ResponseBody> = call.execute()
            return isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * There are three outcomes. The result is "" when the checker rejects the response and null
     * when the body or its currentUserPrincipalHref is missing. Otherwise it is the href passed
     * through toUrl. Callers must treat both null and "" as having no path.
     */
    @NaverOnly
    @WorkerThread
    fun fetchUserPrincipalPath(): String? {
        val call: Call<UserPrincipalResponseBody> = api.getUserPrincipal(
            UserPrincipalRequestBody()
        )
        val request: Request = call.request()
        return try {
            val response: Response<UserPrincipalResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ""
            }

            response.body()
                ?.currentUserPrincipalHref
                ?.toUrl()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The request body is derived from the calendar together with the optional timetable, and the
     * call is scoped by account id.
     */
    @NaverOnly
    @WorkerThread
    fun createCalendar(calendar: Calendar, timetable: Timetable?): String {
        val bodyModel: MkCalendarRequestBody = calendar.toRequestBody(timetable)
        val call: Call<MkCalendarResponseBody> = api.addCalendar(
            getAccountId(),
            bodyModel
        )
        val request: Request = call.request()
        try {
            val response: Response<MkCalendarResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, SyncErrorBodys.makePutCalendar(calendar))) {
                return ""
            }

            // "" covers both a rejected response and a missing calendar id.
            return response.body()?.calendarId.orEmpty()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * ICalendarUtils packs every event in the list into one iCalendar and also returns the
     * resource path. An empty list, a null calendar, or a null or empty path returns false without
     * any network call. Otherwise the iCalendar's text form is sent to the ICS URL built from
     * calendarPath and that path.
     */
    @WorkerThread
    fun saveVEvents(vEventList: ArrayList<VEvent>, calendarPath: String): Boolean {
        if (vEventList.isEmpty()) {
            return false
        }

        val vEventPair: Pair<iCalendar, String?> = ICalendarUtils.toICalendar(vEventList)
        val iCal: iCalendar? = vEventPair.first
        val eventPath: String? = vEventPair.second
        if (eventPath.isNullOrEmpty() || iCal == null) {
            return false
        }

        val icsPath = config.getIcsUrl(calendarPath, eventPath)
        val call: Call<ResponseBody> = api.addOrUpdateEvent(icsPath, iCal.toString())
        val request: Request = call.request()
        try {
            val response: Response<ResponseBody> = call.execute()
            return isSuccessOrThrows(request, response, SyncErrorBodys.makePutTodoOrEvent(iCal))
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    @NaverOnly
    @WorkerThread
    fun saveTodo(vtd: VToDo?, calendarPath: String): Boolean {
        if (vtd == null) {
            return false
        }

        val vTodoPair: Pair<iCalendar, String> = ICalendarUtils.toICalendar(vtd)
        val iCal: iCalendar? = vTodoPair.first
        val todoPath: String? = vTodoPair.second
        if (todoPath.isNullOrEmpty() || iCal == null) {
            return false
        }

        val icsPath = config.getIcsUrl(calendarPath, todoPath)
        val call: Call<ResponseBody> = api.addOrUpdateTodo(icsPath, iCal.toString())
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, SyncErrorBodys.makePutTodoOrEvent(iCal))
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Follows the same name rule as updateTodoGroup: a group with no name throws
     * IllegalStateException before the try, so that exception is not wrapped. Only the title is
     * placed in the body.
     */
    @NaverOnly
    @WorkerThread
    fun addTodoGroup(todoGroup: TodoGroup, calendarPath: String): Boolean {
        val title: String = todoGroup.name
            ?: throw IllegalStateException("할 일 그룹 이름이 없습니다. todoGroupId=" + todoGroup.id)
        val call: Call<ResponseBody> = api.addTodoGroup(calendarPath, TodoGroupAddRequestBody(title))
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The result is the checker's verdict on a request to userPrincipalPath; no body is read.
     */
    @NaverOnly
    @WorkerThread
    fun isPrincipalAllowed(userPrincipalPath: String): Boolean {
        val call: Call<ResponseBody> = api.checkPrincipalAllow(userPrincipalPath)
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    @WorkerThread
    @Throws(CalDavException::class)
    fun deleteCalendar(calendarPath: String): Boolean {
        val call: Call<ResponseBody> = api.deleteCalendar(calendarPath)
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * schedulePath is turned into a schedule URL by config before the delete call.
     */
    @WorkerThread
    fun deleteEvent(schedulePath: String): Boolean {
        val call: Call<ResponseBody> = api.deleteEvent(config.getScheduleUrl(schedulePath))
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * schedulePath goes to the API as given, with no config URL resolution.
     */
    @NaverOnly
    @WorkerThread
    fun deleteTodo(schedulePath: String): Boolean {
        val call: Call<ResponseBody> = api.deleteTodo(schedulePath)
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The group is identified by its id inside the body, while calendarPath is the call's path
     * argument.
     */
    @NaverOnly
    @WorkerThread
    fun deleteTodoGroup(groupId: Long, calendarPath: String): Boolean {
        val call: Call<ResponseBody> = api.deleteTodoGroup(
            calendarPath, TodoGroupDeleteRequestBody(groupId)
        )
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Counterpart of isFullSyncNeeded, sent with the same account id. The result is the checker's
     * verdict.
     */
    @NaverOnly
    @WorkerThread
    fun completeFullSync(): Boolean {
        val call: Call<ResponseBody> = api.needToFullSyncDone(
            getAccountId(),
            NeedFullSyncEndRequestBody()
        )
        val request: Request = call.request()
        return try {
            val response: Response<ResponseBody> = call.execute()
            isSuccessOrThrows(request, response, "")
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Returns 0 for any config other than GoogleCalDavConfig.
     */
    fun getGoogleAccountSeq(): Long {
        return if (config is GoogleCalDavConfig) {
            config.accountId
        } else {
            0
        }
    }

    /**
     * Other configs yield an empty key. Besides outside callers, this key feeds errorChecker at
     * construction and SyncLogMasker in every wrapException.
     */
    fun getGoogleAccountKey(): String {
        return if (config is GoogleCalDavConfig) config.accountPath else ""
    }

    /**
     * Unlike most calls here, this one skips errorChecker. Any non-2xx response becomes an
     * IOException carrying the status code, and wrapException turns it into a generic
     * CalDavException; eventManager is never involved. A successful response with no body gives an
     * empty list.
     */
    @NaverOnly
    @WorkerThread
    fun fetchAnnualEvents(
        startDate: String, endDate: String, countryCode: String
    ): List<AnnualEventResponseBody> {
        val call: Call<List<AnnualEventResponseBody>> =
            api.getAnnualEvents(startDate, endDate, countryCode)
        val request: Request = call.request()
        return try {
            val response: Response<List<AnnualEventResponseBody>> = call.execute()
            if (!response.isSuccessful()) {
                throw IOException("response code=" + response.code())
            }

            response.body() ?: ArrayList()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Same checking as fetchAnnualEvents. The body is read as a String, and a missing body yields
     * "".
     */
    @NaverOnly
    @WorkerThread
    fun fetchAnnualUpdateDate(countryCode: String): String {
        val call = api.getAnnualUpdateDate(countryCode)
        val request: Request = call.request()
        return try {
            val response: Response<String> = call.execute()
            if (!response.isSuccessful()) {
                throw IOException("response code=" + response.code())
            }

            response.body() ?: ""
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * count is passed to FullSyncRangeQueryUtils as oldestAvailableYear to work out the start date
     * from fullSyncRange. The string form of that date goes into the request body. A rejected
     * response yields an empty list.
     */
    @WorkerThread
    fun fetchFullSyncEvents(
        calendarPath: String,
        fullSyncRange: FullSyncRange,
        syncToken: String,
        count: Int
    ): EventCalDavSimpleDataList {
        val query = FullSyncRangeQueryUtils.getQueryStartDate(fullSyncRange, oldestAvailableYear = count).toString()
        val call: Call<FullSyncResponseBody> = api.getCalendarEventLists(
            config.getCalendarUrl(calendarPath), FullSyncRequestBody(query)
        )
        val request: Request = call.request()
        return try {
            val response: Response<FullSyncResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return EventCalDavSimpleDataList.createEmpty()
            }

            val convertedResponse: EventCalDavSimpleDataList = responseConverters.convertEventFullSync(response.body())
            // Overwrites whatever token the converter set with the caller's syncToken, so the
            // returned list always carries the token that was passed in.
            convertedResponse.syncToken = syncToken
            return convertedResponse
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Lists calendars at config.calendarsUrl. The converter receives the body, the encoded path of
     * the request URL, and the user's calendar address set with empty entries removed. A rejected
     * response gives an empty ArrayList.
     */
    @WorkerThread
    fun fetchCalendars(userInfoResponseBody: UserInfoResponseBody): List<Calendar> {
        val call = api.getCalendarList(
            config.calendarsUrl, CalendarListRequestBody()
        )
        val request: Request = call.request()
        return try {
            val response = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ArrayList()
            }

            responseConverters.convertCalendarList(
                response.body(),
                request.url.encodedPath,
                userInfoResponseBody.calendarUserAddressSet.filter { it.isNotEmpty() }
            )
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The calendar id is taken from the calendar path, and the event URL from config. An absent
     * path is treated as "" for both.
     */
    @WorkerThread
    fun fetchCalendarProperty(calendar: Calendar): CalendarProperty? {
        val accountId = getAccountId()
        val calendarId = CalDavPathUtils.getCalendarId(calendar.path.orEmpty())
        val eventUrl = config.getEventUrl(calendar.path.orEmpty())

        // The calendar type chooses the endpoint. TIMETABLE, NEWTODO and HABIT use account-scoped
        // property calls keyed by the calendar id. Every other type queries the event URL with the
        // shared property body from requestBody.
        val call: Call<out BaseCalendarPropertyResponseBody> = when (calendar.calendarType) {
            CalendarType.TIMETABLE -> api.getTimetableProperty(
                accountId,
                calendarId,
                TimetablePropertyRequestBody()
            )
            CalendarType.NEWTODO -> api.getTodoGroupProperty(
                accountId,
                calendarId,
                TodoCalendarPropertyRequestBody()
            )
            CalendarType.HABIT -> api.getHabitCalendarProperty(
                accountId,
                calendarId,
                HabitCalendarPropertyRequestBody()
            )
            else -> api.getCalendarProperty(
                eventUrl, requestBody.calendarPropertyRequestBody
            )
        }
        val request: Request = call.request()

        return try {
            val response = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return null
            }

            val responseBody = response.body()
            responseBody?.let {
                val timetable = if (responseBody is TimetablePropertyResponseBody) {
                    responseConverters.convertTimetable(responseBody)
                } else {
                    null
                }

                val groups = if (responseBody is TodoGroupPropertyResponseBody) {
                    responseConverters.convertTodoGroups(responseBody)
                } else {
                    ArrayList()
                }

                val members = if (responseBody is CalendarPropertyResponseBody) {
                    responseConverters.convertCalendarMembers(responseBody)
                } else {
                    ArrayList()
                }

                CalendarProperty(
                    responseBody,
                    responseConverters.convertCalendar(responseBody),
                    timetable,
                    groups,
                    members
                )
            }
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    @NaverOnly
    @WorkerThread
    fun fetchTodoList(calendarPath: String, serverSyncToken: String): TodoCalDavSimpleDataList {
        val calendarData = CalDavUtils.getDefaultStartTime()
        val call: Call<FullSyncResponseBody> = api.getCalendarTodoLists(
            calendarPath, TodoIcsListRequestBody(calendarData)
        )
        val request: Request = call.request()
        return try {
            val response: Response<FullSyncResponseBody> = call.execute()

            if (!isSuccessOrThrows(request, response, "")) {
                return TodoCalDavSimpleDataList.empty()
            }

            val fetchedTodoList = responseConverters.convertTodoFullSync(response.body())
            // As in fetchFullSyncEvents, the caller's token replaces whatever the converter set.
            fetchedTodoList.syncToken = serverSyncToken
            fetchedTodoList
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Returns "" when the response is rejected, and also when the body or its categoryColorCTag is
     * missing.
     */
    @NaverOnly
    @WorkerThread
    fun fetchCategoryColorCTag(): String {
        val call: Call<CategoryColorCTagResponseBody> = api.getCategoryColorCTag(
            getAccountId(), CategoryColorCTagRequestBody()
        )
        val request: Request = call.request()
        try {
            val response: Response<CategoryColorCTagResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ""
            }

            return response.body()
                ?.categoryColorCTag
                .orEmpty()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * toMutableList returns a new list, so callers may edit the result. A rejected response gives
     * an empty ArrayList.
     */
    @NaverOnly
    @WorkerThread
    fun fetchCategoryColors(): MutableList<CategoryColor> {
        val call: Call<CategoryColorResponseBody> = api.getCategoryColorList(
            getAccountId(), CategoryColorRequestBody()
        )
        val request: Request = call.request()
        try {
            val response: Response<CategoryColorResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ArrayList()
            }

            return responseConverters.convertCategoryColors(response.body()).toMutableList()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Fetches detail data for several ICS paths in one request under the calendar's URL. A
     * rejected response gives an empty list.
     */
    @WorkerThread
    fun fetchEventDetails(
        calendarPath: String, icsPaths: MutableList<String>
    ): MutableList<EventDetailCalDavData> {
        val call: Call<EventDetailResponseBody> = api.getEventDetails(
            config.getCalendarUrl(calendarPath), EventDetailRequestBody(icsPaths)
        )
        val request: Request = call.request()

        return try {
            val response: Response<EventDetailResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ArrayList()
            }

            responseConverters.convertEventDetails(response.body()).toMutableList()
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * The body pairs schedulePath with a schedule key built by CalDavUtils from icsPath, which may
     * be null, and timezone. A rejected response, or a missing body, eventShortUrl or
     * scheduleShortUrl, all give "".
     */
    @NaverOnly
    @WorkerThread
    fun fetchEventShortUrl(
        calendarPath: String,
        schedulePath: String,
        icsPath: String?,
        timezone: String
    ): String {
        val call: Call<EventShortUrlResponseBody> = api.getEventShortUrl(
            calendarPath,
            EventShortUrlRequestBody(
                schedulePath,
                CalDavUtils.createScheduleKey(icsPath, timezone)
            )
        )
        val request: Request = call.request()

        return try {
            val response: Response<EventShortUrlResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ""
            }

            response.body()
                ?.eventShortUrl
                ?.scheduleShortUrl
                .orEmpty()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    @WorkerThread
    fun fetchRecurrenceEventDetails(
        calendarPath: String, icsPath: String
    ): MutableList<EventDetailCalDavData> {
        // The first and second values of the UTC range become the start and end of the request for
        // the recurring event at icsPath. The results go through the same detail converter as
        // fetchEventDetails.
        val recurrenceTimeRange: kotlin.Pair<String, String> = CalDavUtils.getUtcTimeRange()
        val call: Call<EventDetailResponseBody> = api.getRecurrenceEventDetails(
            config.getCalendarUrl(calendarPath),
            RecurrenceEventRequestBody(
                icsPath,
                recurrenceTimeRange.first,
                recurrenceTimeRange.second
            )
        )
        val request: Request = call.request()

        return try {
            val response: Response<EventDetailResponseBody> = call.execute()
            if (!isSuccessOrThrows(request, response, "")) {
                return ArrayList()
            }

            responseConverters.convertEventDetails(response.body()).toMutableList()
        } catch (e: Exception) {
            throw wrapException(request.url.toString(), e)
        }
    }

    /**
     * Unlike every other network call here, any exception is caught and yields null, as does a
     * non-2xx response or a missing body. errorChecker, eventManager and wrapException are never
     * involved, so a null result does not separate a failure from an absent quota.
     */
    @NaverOnly
    @WorkerThread
    fun fetchCloudQuota(calendarId: String): CloudQuota? = try {
        val response = api.getCloudQuota(
            getAccountId(),
            calendarId,
            CloudQuotaRequestBody()
        ).execute()

        if (response.isSuccessful) response.body()?.cloudQuota else null
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * Extra acceptable status codes that only updateCalendar passes to the checker.
         */
        private val successStatusCodes: List<Int> = listOf(CalDavStatus.ACCEPTABLE_UPDATE_STATUS)
    }
}
