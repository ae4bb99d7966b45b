/*
 * Turns free text into calendar event drafts by sending the input and context to the AI proxy and
 * keeping only its add_event tool calls. Each call's JSON arguments are flattened into a string
 * map, typed into a parameter object, and parsed into start and end values whose kind depends on
 * the date type. Any failure is rethrown as an InferenceException, carrying the server request id
 * when one is known. Confirm results are sent in the background with retries. Edit state passes
 * through the shared AIScheduleEditCache singleton: setEventDataEditTarget stores the target,
 * getEditedEventData reads it, and sendEventDataEdited emits on the flow that
 * getEventDataEditedFlow returns.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.naver.android.calendar.core.mobile.domain.ai.exception.InferenceException
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventConfirmResult
import com.naver.android.calendar.core.mobile.domain.ai.model.InferredEventData
import com.naver.android.calendar.core.mobile.domain.ai.model.InferredEventDataList
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.mobile.data.cache.AIScheduleEditCache
import com.nhn.android.calendar.core.mobile.data.model.InferredEventDataParameter
import com.nhn.android.calendar.core.mobile.network.api.ai.CalendarAIProxyApi
import com.nhn.android.calendar.core.mobile.network.api.ai.model.CalendarAIProxyRequest
import com.nhn.android.calendar.core.mobile.network.api.ai.model.ConfirmResultSendRequest
import com.nhn.android.calendar.core.mobile.network.api.ai.model.Function
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Background sends and emits are launched in applicationScope, so they continue after the calling
 * screen's scope ends. Network retries use ioDispatcher and flow emits use defaultDispatcher.
 */
class DefaultCalendarAIRepository @Inject constructor(
    private val calendarAIProxyApi: CalendarAIProxyApi,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : CalendarAIRepository {

    /**
     * Matches only a date and time joined by a single space, such as "yyyy-MM-dd HH:mm:ss". An ISO
     * string with a "T" separator or fractional seconds fails this check, and such a value parses
     * to null.
     */
    private val dateTimeRegex = Regex("^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}$")
    private val dateOnlyRegex = Regex("^\\d{4}-\\d{2}-\\d{2}$")

    /**
     * There are two failure paths. If the request itself fails, toInferenceException picks the
     * exception type. If parsing the response fails, the error becomes InferenceFailedException
     * tagged with the response's requestId, and this includes the IllegalArgumentException thrown
     * below.
     */
    override suspend fun inferEventData(
        input: String,
        context: String,
    ): InferredEventDataList = runCatching {
        calendarAIProxyApi.functionCalling(
            CalendarAIProxyRequest(input = input, context = context)
        )
    }.fold(
        onSuccess = { response ->
            val requestId = response.requestId
            runCatching {
                // A tool call is skipped, not failed, when it is not add_event or when its
                // arguments carry none of title, start, end or location. So the list may be empty
                // even when the call succeeds.
                val inferredEventDataList = response.toolCalls
                    .mapNotNull { toolCall ->
                        val function = toolCall.function
                        if (!function.isAddEventCall()) return@mapNotNull null

                        // Keys with JSON null are removed, so they read as absent later. String
                        // primitives keep their unquoted content, while objects and arrays stay as
                        // JSON text. For example, {"title":"Lunch","location":null,"end":3}
                        // becomes {title=Lunch, end=3}.
                        val parameter = Json
                            .parseToJsonElement(function.arguments)
                            .jsonObject
                            .filterValues { it !is JsonNull }
                            .mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
                            .toParameter()
                            .takeIf { !it.isEmptyParameter() }
                            ?: return@mapNotNull null

                        // A missing or unrecognised dateType falls back to SOLAR.
                        val dateType = parameter.parseDateType()
                        var start = dateType.parseEventDateTime(parameter.start)
                        var end = dateType.parseEventDateTime(parameter.end)
                        // Only the exact string "REGION" sets this flag; any other value or a
                        // missing key gives false.
                        val isRegion = parameter.locationType == "REGION"

                        // A date-only bound paired with a date-time bound is turned into a one-hour span
                        if (start != null && end != null && start::class != end::class) {
                            // The date-only start is dropped and rebuilt from the end. For
                            // example, an end of 15:00 gives a start of 14:00 on the end's own
                            // day.
                            if (start is LocalDate && end is LocalDateTime) {
                                start = end.minusHours(1L)
                            } else if (start is LocalDateTime && end is LocalDate) {
                                // The date-only end is dropped, so a start at 09:30 gives an end
                                // at 10:30 on the start's day.
                                end = start.plusHours(1L)
                            } else {
                                // The getOrElse below catches this and turns it into
                                // InferenceFailedException.
                                throw IllegalArgumentException(
                                    "LLM 으로부터 유효하지 않은 응답이 반환되었습니다.: dateType: $dateType, start: $start, end: $end"
                                )
                            }
                        }

                        // Start or end may still be null here, because either was absent or its
                        // text matched neither solar pattern.
                        InferredEventData(
                            title = parameter.title,
                            start = start,
                            end = end,
                            dateType = dateType,
                            location = parameter.location,
                            rrule = parameter.rrule,
                            isRegion = isRegion,
                        )
                    }

                InferredEventDataList(
                    requestId = requestId,
                    data = inferredEventDataList,
                )
            }.getOrElse { e ->
                Timber.i(e, "일정 추론 작업 중 알 수 없는 오류가 발생했습니다: ${e.message}")
                // The requestId comes from the successful response, so the parse failure can be
                // matched to that server request.
                throw InferenceException.InferenceFailedException(
                    message = e.message,
                    cause = e.cause,
                    requestId = requestId,
                )
            }
        },
        onFailure = { e ->
            throw e.toInferenceException()
        }
    )

    /**
     * Returns at once. The coroutine makes at most three attempts, rebuilding the request each
     * time, and the first success ends the whole launch through return@launch.
     */
    override fun sendConfirmResult(result: AIEventConfirmResult) {
        applicationScope.launch(ioDispatcher) {
            repeat(3) {
                runCatching {
                    calendarAIProxyApi.sendResult(request = result.buildConfirmResultRequest())
                }.onSuccess {
                    return@launch
                }
                // The wait also follows the third failed attempt. When every attempt fails, that
                // means three calls and about 15 seconds of waiting before the coroutine ends.
                delay(5000L)
            }
        }
    }

    override fun sendEventDataEdited(isEventSaved: Boolean) {
        applicationScope.launch(defaultDispatcher) {
            // Emitting inside applicationScope lets callers use this method without suspending.
            // Observers of getEventDataEditedFlow receive the value.
            AIScheduleEditCache.INSTANCE.editSavedFlow.emit(isEventSaved)
        }
    }

    override fun getEditedEventData(): EventData? = AIScheduleEditCache.INSTANCE.editingEvent

    override fun getEventDataEditedFlow(): Flow<Boolean> = AIScheduleEditCache.INSTANCE.editSavedFlow

    override fun setEventDataEditTarget(eventData: EventData) {
        // The cache keeps the result of copyEventData, not the instance the caller passed.
        // getEditedEventData later returns that stored object.
        AIScheduleEditCache.INSTANCE.editingEvent = EventDataUtils.copyEventData(eventData)
    }

    /**
     * The result is a LocalDateTime, a LocalDate, a LunarDatetime or null. Lunar and leap strings
     * are passed to LunarDatetime without any pattern check, while solar strings must match one of
     * the two regexes.
     */
    private fun EventDateType.parseEventDateTime(value: String?): Any? {
        return when {
            value == null -> null
            this == EventDateType.SOLAR && dateTimeRegex.matches(value) -> LocalDateTime.parse(value, DateTimeFormatters.isoDateTime)
            this == EventDateType.SOLAR && dateOnlyRegex.matches(value) -> LocalDate.parse(value, DateTimeFormatters.isoLocalDate)
            this == EventDateType.LUNAR -> LunarDatetime(value)
            this == EventDateType.LEAP -> LunarDatetime(value, true)
            else -> null
        }
    }

    private fun InferredEventDataParameter.parseDateType() = when (dateType) {
        "solar" -> EventDateType.SOLAR
        "lunar" -> EventDateType.LUNAR
        "lunarLeap" -> EventDateType.LEAP
        else -> EventDateType.SOLAR
    }

    /**
     * Only these four fields count. Arguments holding nothing but rrule, dateType or locationType
     * are treated as empty and dropped.
     */
    private fun InferredEventDataParameter.isEmptyParameter(): Boolean =
        title == null &&
                start == null &&
                end == null &&
                location == null

    private fun Function.isAddEventCall(): Boolean = name == "add_event"

    private fun Map<String, String>.toParameter(): InferredEventDataParameter = InferredEventDataParameter(
        title = get("title"),
        start = get("start"),
        end = get("end"),
        dateType = get("dateType"),
        location = get("location"),
        rrule = get("rrule"),
        locationType = get("locationType"),
    )

    /**
     * Each optional field is filled only for its matching subtype and left null otherwise. For
     * example, a Fail result sends only requestId and "fail".
     */
    private fun AIEventConfirmResult.buildConfirmResultRequest(): ConfirmResultSendRequest = ConfirmResultSendRequest(
        requestId,
        result = when (this) {
            is AIEventConfirmResult.Success -> "success"
            is AIEventConfirmResult.Fail -> "fail"
            is AIEventConfirmResult.Error -> "error"
        },
        errorReason = (this as? AIEventConfirmResult.Error)?.errorReason,
        toolCallsSize = (this as? AIEventConfirmResult.Success)?.toolCallsSize,
        toolCallsExecuted = (this as? AIEventConfirmResult.Success)?.toolCallsExecuted,
        extraLog = (this as? AIEventConfirmResult.Success)?.extraLog,
    )

    /**
     * The checks run in order: transport failures first, then HTTP errors, then everything else. A
     * network failure gets no requestId because no response was received.
     */
    private fun Throwable.toInferenceException(): Throwable = when {
        this.isNetworkError() -> {
            Timber.i(this, "일정 추론 네트워킹 실패: ${this.message}")
            InferenceException.NetworkException(
                message = this.message,
                cause = this.cause,
            )
        }

        this is retrofit2.HttpException -> {
            // The error body is read as a string once. If it is missing or not a JSON object, the
            // message and requestId stay null, and the fallbacks below apply.
            val responseBodyString = this.response()?.errorBody()?.string()
            var errorMessage: String? = null
            var requestId: String? = null

            responseBodyString?.let { jsonString ->
                val jsonObject = runCatching {
                    Json.parseToJsonElement(jsonString).jsonObject
                }.getOrNull()

                // toString on a JSON string primitive includes its quotes, so they are trimmed
                // off. A numeric value such as 42 becomes "42".
                errorMessage = jsonObject?.get("message")?.toString()?.trim('"')
                requestId = jsonObject?.get("requestId")?.toString()?.trim('"')
            }

            when {
                // An HTTP 429 maps to RateLimitException and any other status maps to
                // InferenceFailedException. Both use the server's message when there is one, and
                // otherwise the HttpException's own message.
                this.isRateLimitError() -> {
                    InferenceException.RateLimitException(
                        message = errorMessage ?: this.message,
                        cause = this.cause,
                        requestId = requestId,
                    )
                }

                else -> InferenceException.InferenceFailedException(
                    message = errorMessage ?: this.message,
                    cause = this.cause,
                    requestId = requestId,
                )
            }
        }

        else -> {
            Timber.i(this, "일정 추론 작업 중 알 수 없는 오류가 발생했습니다: ${this.message}")
            InferenceException.InferenceFailedException(
                message = this.message,
                cause = this.cause,
            )
        }
    }

    /**
     * Any of these I/O failures counts as a network error. SocketTimeoutException is also an
     * InterruptedIOException, so timeouts match either check.
     */
    private fun Throwable.isNetworkError(): Boolean {
        return this is UnknownHostException ||
                this is SocketTimeoutException ||
                this is ConnectException ||
                this is SSLHandshakeException ||
                this is SSLException ||
                this is ProtocolException ||
                this is InterruptedIOException
    }

    private fun Throwable.isRateLimitError(): Boolean {
        return this is retrofit2.HttpException && this.code() == 429
    }
}
