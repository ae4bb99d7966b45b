/*
 * Takes a URL-encoded user query from saved state, asks the AI inference use case for candidate
 * events, and holds them in `mutableEventDataFlow` while the user reviews them. The user can edit,
 * delete or re-target each event, then register them all. Every user action goes through
 * `handleAction`, and most actions first check `confirmState`, so a pending edit or save blocks
 * other changes to the list. Inference runs once, the first time `recognizedEvents` starts
 * collecting. The outcome is reported through `calendarAIRepository.sendConfirmResult` as Success,
 * Fail or Error, keyed by the `requestId` returned from inference.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.android.calendar.core.mobile.domain.ai.exception.InferenceException
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventConfirmResult
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository
import com.naver.android.calendar.core.mobile.domain.ai.usecase.GetLLMContextUseCase
import com.naver.android.calendar.core.mobile.domain.ai.usecase.GetOverlappingDataUseCase
import com.naver.android.calendar.core.mobile.domain.ai.usecase.InferEventDataUseCase
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.data.mapper.toUploadFile
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveLastUsedCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.common.location.LocationStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO
import com.nhn.android.calendar.legacy.datetime.toLocalDateInZone
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
internal class AIScheduleConfirmViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val inferEventData: InferEventDataUseCase,
    private val getLLMContext: GetLLMContextUseCase,
    private val getOverlappingData: GetOverlappingDataUseCase,
    private val scheduleRepository: ScheduleRepository,
    private val calendarAIRepository: CalendarAIRepository,
    private val calendarRepository: CalendarRepository,
    private val saveLastUsedCalendar: SaveLastUsedCalendarUseCase,
    private val localUploadFileDeleteBO: LocalUploadFileDeleteBO,
    private val appDateHandler: AppDateHandler,
    private val locationStateHolder: LocationStateHolder,
    private val synchronizer: Synchronizer,
    private val aiScheduleWriteFinishStateHolder: AIScheduleWriteFinishStateHolder,
    private val aiScheduleSavePostAction: AIScheduleSavePostAction,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Guards `inferOnce` so that restarting the `recognizedEvents` upstream does not run inference
     * a second time.
     */
    private var initialized = false
    /**
     * Set only after a successful inference. While it is null, `sendConfirmFail` and
     * `sendConfirmSuccess` send nothing.
     */
    private var requestId: String? = null
    /**
     * The sorted list as inference first returned it, kept apart from later edits and deletions so
     * the success report can give the original count.
     */
    private var inferredEvents: List<AIEventData>? = null

    /**
     * Null until inference succeeds. After an inference error it stays null, and the failure shows
     * through `confirmState` instead.
     */
    private val mutableEventDataFlow = MutableStateFlow<List<AIEventData>?>(null)
    /**
     * Collecting this starts inference through `onStart`. The `initialized` flag in `inferOnce`
     * limits that to the first start.
     */
    val recognizedEvents = mutableEventDataFlow
        .onStart { inferOnce() }
        .stateInViewModel(this, initialValue = null)

    private val mutableWritableCalendars = MutableStateFlow<List<CalendarResource>>(emptyList())
    /**
     * Reloads active calendars each time the upstream starts, because `loadWritableCalendars` has
     * no guard. Results are ordered by `accountId`.
     */
    val writableCalendars = mutableWritableCalendars
        .onStart { loadWritableCalendars() }
        .stateInViewModel(this, initialValue = emptyList())

    var confirmState by mutableStateOf<AIDataConfirmState>(AIDataConfirmState.Confirming)
        private set
    var dialogState by mutableStateOf<DialogState.Normal?>(null)
        private set
    var message by mutableStateOf<UiText>(UiText.empty())
        private set
    var isMultipleEvents by mutableStateOf(false)
        private set

    fun handleAction(action: AIScheduleConfirmAction) {
        when (action) {
            is AIScheduleConfirmAction.Cancel -> onCancelRequested()
            is AIScheduleConfirmAction.Register -> saveRecognizedEvents()
            is AIScheduleConfirmAction.TryAgain -> onTryAgain()
            is AIScheduleConfirmAction.Delete -> onDeleteEvent(action.aiEventData)
            is AIScheduleConfirmAction.Edit -> onEditEvent(action)
            is AIScheduleConfirmAction.ChangeCalendar -> onChangeCalendar(action)
        }
    }

    private fun onCancelRequested() {
        // After a failed or rate-limited inference there are no events to lose, so it closes at
        // once. Other states go to `showAbortDialog`, which itself ignores every state except
        // Confirming and NetworkError.
        if (confirmState.isInferenceFailed || confirmState.isRateLimit) {
            cancelConfirm()
            return
        }
        showAbortDialog()
    }

    private fun onChangeCalendar(action: AIScheduleConfirmAction.ChangeCalendar) {
        if (confirmState != AIDataConfirmState.Confirming) return

        val eventData = action.aiEventData
        val recognizedEvents = recognizedEvents.value ?: return
        // The lookup relies on `AIEventData` equality. An instance the list no longer holds gives
        // -1 and the action is ignored.
        val targetIndex = recognizedEvents.indexOf(eventData)
        if (targetIndex == -1) return

        val calendar = action.selectedCalendar
        val event = eventData.eventData
        // Writes the new calendar id into the existing event object as well as the copy. The list
        // is not re-sorted here, unlike after an edit.
        event.event.calendarId = calendar.calendarId

        val updated = eventData.copy(eventData = event, calendar = calendar)
        mutableEventDataFlow.value = recognizedEvents.toMutableList()?.apply { this[targetIndex] = updated }
        message = UiText.StringResource(R.string.untranslated_title_schedule_modified)
    }

    //region Edit
    private fun onEditEvent(action: AIScheduleConfirmAction.Edit) {
        if (confirmState != AIDataConfirmState.Confirming) return
        val aiEventData = action.aiEventData
        // The index is taken now and used after the suspension below. The Editing state blocks
        // delete, change-calendar and save during that time, so the index stays valid.
        val recognizedEvents = recognizedEvents.value ?: return
        val targetIndex = recognizedEvents.indexOf(aiEventData)
        if (targetIndex == -1) return
        // Hands the event to the repository-backed editor, then waits for the first value of the
        // edited flow. A false value means the edit was abandoned.
        calendarAIRepository.setEventDataEditTarget(aiEventData.eventData)
        updateConfirmState(AIDataConfirmState.Editing)
        viewModelScope.launch {
            val isEdited = calendarAIRepository.getEventDataEditedFlow().first()
            if (!isEdited) {
                updateConfirmState(AIDataConfirmState.Confirming)
                return@launch
            }
            // 변경된 데이터 사용
            val eventData = calendarAIRepository.getEditedEventData()
            // Each failure path below puts the state back to Confirming, so the screen never stays
            // stuck in Editing.
            if (eventData == null) {
                updateConfirmState(AIDataConfirmState.Confirming)
                return@launch
            }
            // 선택한 달력정보 가져옴
            val selectedCalendar = withContext(ioDispatcher) {
                // The edit may have changed `calendarId`, so the calendar is read again from the
                // repository rather than reused from `aiEventData`.
                calendarRepository.getCalendarById(eventData.event.calendarId)
            }
            if (selectedCalendar == null) {
                updateConfirmState(AIDataConfirmState.Confirming)
                return@launch
            }
            // 내용 확인
            if (eventData.event.content.isNullOrEmpty()) eventData.event.content = ResourceUtils.getString(R.string.content_empty)
            //겹치는 스케줄 정보 있는지 확인
            val overlappingSchedules = getOverlappingData(eventData).getOrDefault(emptyList())
            // 업데이트 데이터 적용
            val updated = aiEventData.copy(
                eventData = eventData,
                calendar = selectedCalendar,
                overlappingEvents = overlappingSchedules,
            )
            val updatedEvents = this@AIScheduleConfirmViewModel.recognizedEvents.value?.toMutableList()
                ?: run {
                    updateConfirmState(AIDataConfirmState.Confirming)
                    return@launch
                }

            updatedEvents[targetIndex] = updated
            // Sorted again because the edit may have moved the event's time.
            mutableEventDataFlow.value = updatedEvents.sortedWith(AIEventDataComparator())
            message = UiText.StringResource(R.string.untranslated_title_schedule_modified)
            updateConfirmState(AIDataConfirmState.Confirming)
        }
    }
    //endregion Edit

    private fun onDeleteEvent(aiEventData: AIEventData) {
        if (confirmState != AIDataConfirmState.Confirming) return // 등록가능한 상황에서만 동작

        val recognizedEvents = recognizedEvents.value ?: return
        val updatedEvents = recognizedEvents.toMutableList()
        // Attached files of the removed event are handed to `localUploadFileDeleteBO`.
        updatedEvents.remove(aiEventData)

        deleteEventFiles(aiEventData)

        // Deleting the last event counts as the user rejecting the inference, so a Fail result is
        // sent and the screen closes.
        if (updatedEvents.isEmpty()) {
            sendConfirmFail()
            cancelConfirm()
            return
        }

        mutableEventDataFlow.value = updatedEvents
        message = UiText.empty() // 변경 메시지가 추가되었다면 해당 부분 제거
    }

    //region Save
    private fun saveRecognizedEvents() {
        if (confirmState != AIDataConfirmState.Confirming) return // 등록가능한 상황에서만 동작

        val recognizedEvents = recognizedEvents.value
        // Saving state is set before the background work starts, so repeated Register taps fail
        // the Confirming check above.
        if (recognizedEvents.isNullOrEmpty()) return

        updateConfirmState(AIDataConfirmState.Saving)

        viewModelScope.launch(ioDispatcher) {
            val savedEvents = mutableListOf<AIEventData>()
            recognizedEvents.forEach { aiEventData ->
                val copiedEventData = EventDataUtils.copyEventData(aiEventData.eventData)

                val id = scheduleRepository.addSchedule(copiedEventData, SyncType.PENDING)
                // A non-positive id means the insert failed. The event is left out of the sticker
                // record, the saved count and the success report; the loop continues.
                if (id <= 0) return@forEach
                savedEvents.add(aiEventData)

                // 스티커 사용 기록 처리
                aiScheduleSavePostAction.onSaved(aiEventData.eventData.event.stickerId)
            }

            // A single sync runs after all inserts, including when some of them failed.
            synchronizer.sync()

            sendConfirmSuccess(savedEvents)

            // The last-used calendar comes from the last event in list order, even if that event's
            // insert failed.
            val lastUsedCalendar = recognizedEvents.last().eventData
            saveLastUsedCalendar(lastUsedCalendar.event.calendarId)
            // The saved count can be lower than the number of listed events. For example, if 3 are
            // listed and one insert returns 0, the count is 2. The anchor date is the start date
            // of the first event in sorted order.
            completeSave(
                AIDataConfirmState.Saved(
                    savedEventCount = savedEvents.size,
                    anchorTargetDate = recognizedEvents.first().eventData.event.start.toLocalDateInZone(),
                ),
            )
        }
    }
    //endregion Save

    private fun onTryAgain() {
        // Allowed from Confirming or any failed state. From Confirming it still takes the
        // non-network path below.
        if (confirmState != AIDataConfirmState.Confirming && !confirmState.isFailed) return

        // A network error is retried with the same query. It keeps the same screen and sends no
        // Fail result.
        if (confirmState.isNetworkError) {
            updateConfirmState(AIDataConfirmState.Confirming)
            inferFromUserQuery()
            return
        }

        // In every other case the current candidates are discarded and reported as failed. The
        // TryAgain state is left for the UI to act on.
        deleteAllEventFiles()
        sendConfirmFail()
        updateConfirmState(AIDataConfirmState.TryAgain)
    }

    private fun deleteAllEventFiles() {
        mutableEventDataFlow.value?.forEach { aiEventData ->
            deleteEventFiles(aiEventData)
        }
    }

    private fun deleteEventFiles(aiEventData: AIEventData) {
        aiEventData.eventData.fileList.forEach {
            // Every attached file of the event is passed to
            // `localUploadFileDeleteBO.saveUploadFile` after conversion with `toUploadFile(true)`.
            localUploadFileDeleteBO.saveUploadFile(it.toUploadFile(true))
        }
    }

    private fun showAbortDialog() {
        if (!confirmState.isConfirming && !confirmState.isNetworkError) return
        showDialog(
            message = UiText.StringResource(R.string.untranslated_alert_abort_register),
            hasCancelButton = true,
            onPositiveButtonClick = ::onAbortConfirmed,
        )
    }

    private fun onAbortConfirmed() {
        // The dialog is cleared first. Clean-up and the Fail report then run in the same order as
        // in `onTryAgain`, before the screen is cancelled.
        resetDialog()
        deleteAllEventFiles()
        sendConfirmFail()
        cancelConfirm()
    }

    private fun showDialog(
        title: UiText? = null,
        message: UiText,
        hasCancelButton: Boolean = true,
        onPositiveButtonClick: () -> Unit,
    ) {
        // Dismissing the dialog only clears `dialogState`. Only the positive button runs the given
        // callback.
        dialogState = DialogState.Normal(
            title = title,
            message = message,
            hasDismissButton = hasCancelButton,
            onConfirmClick = onPositiveButtonClick,
            onDismissClick = ::resetDialog,
        )
    }

    private fun resetDialog() {
        dialogState = null
    }

    private fun inferFromUserQuery() {
        // A missing or empty query, or one that fails to decode, cancels the screen before any
        // inference request is made.
        val encodedUserText = savedStateHandle.get<String>("user_query")
        if (encodedUserText.isNullOrEmpty()) {
            cancelConfirm()
            return
        }

        val decodedUserText = runCatching { Uri.decode(encodedUserText) }
            .getOrNull()
            ?: run {
                cancelConfirm()
                return
            }

        viewModelScope.launch {
            // The app's current date is the base for the model context. If the context use case
            // fails, an empty context is sent instead.
            val baseDateTime = appDateHandler.dateFlow.value
            val llmContext = getLLMContext(baseDateTime).getOrNull().orEmpty()

            when (val result = inferEventData(
                userInput = decodedUserText,
                context = llmContext,
                latitude = locationStateHolder.location?.latitude,
                longitude = locationStateHolder.location?.longitude
            )) {
                is Result.Success -> {
                    val inferenceResult = result.data
                    // The request id is kept so that later confirm, fail or success reports refer
                    // to this inference.
                    requestId = inferenceResult.requestId
                    if (inferenceResult.isSomeEventClipped) {
                        message = UiText.StringResource(R.string.untranslated_title_schedule_cliped_register)
                    }
                    isMultipleEvents = inferenceResult.inferredEventData.size > 1

                    inferenceResult.inferredEventData.forEach {
                        // Events with no content get the placeholder string, so the screen and
                        // saved events never have blank content.
                        if (it.eventData.event.content.isNullOrEmpty()) it.eventData.event.content = ResourceUtils.getString(R.string.content_empty)
                    }

                    // Sorted once here. `onEditEvent` sorts again, while deletion and calendar
                    // changes keep the current order.
                    val inferredEvents = inferenceResult.inferredEventData.sortedWith(AIEventDataComparator())
                    this@AIScheduleConfirmViewModel.inferredEvents = inferredEvents
                    mutableEventDataFlow.value = inferredEvents
                }
                is Result.Error -> {
                    when (result.exception) {
                        is InferenceException.NetworkException -> updateConfirmState(AIDataConfirmState.NetworkError)
                        is InferenceException.InferenceFailedException -> updateConfirmState(AIDataConfirmState.InferenceFailed)
                        is InferenceException.RateLimitException -> updateConfirmState(AIDataConfirmState.RateLimit)
                        else -> {
                            // Unrecognised exceptions are logged and shown as an inference
                            // failure. Every error, known or not, is then reported through
                            // `reportConfirmError`.
                            Timber.e(result.exception, "일정 추론 중 알 수 없는 오류가 발생했습니다.")
                            updateConfirmState(AIDataConfirmState.InferenceFailed)
                        }
                    }

                    reportConfirmError(result.exception)
                }
            }
        }
    }

    private fun loadWritableCalendars() {
        viewModelScope.launch(ioDispatcher) {
            mutableWritableCalendars.value = calendarRepository.getActiveCalendars().sortedBy { it.accountId }
        }
    }

    private fun inferOnce() {
        // The flag is set after the call returns. `inferFromUserQuery` only launches a coroutine,
        // so the flag is set before inference finishes.
        if (initialized) return
        inferFromUserQuery()
        initialized = true
    }

    private fun cancelConfirm() {
        // The shared finish holder is marked before the state changes. `completeSave` uses the
        // same order.
        aiScheduleWriteFinishStateHolder.markFinished()
        updateConfirmState(AIDataConfirmState.Canceled)
    }

    private fun reportConfirmError(throwable: Exception) {
        calendarAIRepository.sendConfirmResult(
            AIEventConfirmResult.Error(
                requestId = (throwable as? InferenceException)?.requestId.orEmpty().ifEmpty { "unknown" },
                errorReason = throwable.toString(),
            ),
        )
    }

    private fun sendConfirmFail() {
        val requestId = requestId ?: return
        calendarAIRepository.sendConfirmResult(AIEventConfirmResult.Fail(requestId))
    }

    private fun sendConfirmSuccess(events: List<AIEventData>) {
        val requestId = requestId ?: return
        // The success report is skipped unless inference succeeded earlier, because both
        // `requestId` and `inferredEvents` are needed.
        val inferredEvents = inferredEvents ?: return

        val eventDescription = joinEventDescriptions(events)

        // `toolCallsSize` counts what inference returned and `toolCallsExecuted` counts what was
        // stored. For example, 3 inferred, 1 deleted and 1 failed insert gives 3 and 1.
        calendarAIRepository.sendConfirmResult(
            AIEventConfirmResult.Success(
                requestId = requestId,
                toolCallsSize = inferredEvents.size,
                toolCallsExecuted = events.size,
                extraLog = eventDescription.ifEmpty { null },
            ),
        )
    }

    private fun joinEventDescriptions(events: List<AIEventData>): String {
        return buildList {
            for (event in events) {
                // An event whose description throws is skipped, so the remaining events are still
                // logged, one per line.
                val eventDescription = describeEvent(event) ?: continue
                add(eventDescription)
            }
        }.joinToString("\n")
    }

    private fun describeEvent(aiEventData: AIEventData): String? = runCatching {
        // For example, a one-off all-day solar event with a typed place gives
        // "scheduleType:ALL_DAY, dateType:SOLAR, repeatType:NONE, location:TEXT".
        buildString {
            append("scheduleType:")
            append(describeScheduleType(aiEventData.eventData))
            append(", ")
            append("dateType:")
            append(describeDateType(aiEventData.eventData))
            append(", ")
            append("repeatType:")
            append(describeRepeatType(aiEventData.eventData))
            append(", ")
            append("location:")
            append(describeLocationType(aiEventData.eventData))
        }
    }.getOrNull()

    private fun describeScheduleType(eventData: EventData): String {
        return if (eventData.event.scheduleType.isAllDaySchedule()) {
            "ALL_DAY"
        } else {
            "GENERAL"
        }
    }

    private fun describeDateType(eventData: EventData): String {
        return if (eventData.event.dateType.isSolar()) {
            "SOLAR"
        } else {
            "LUNAR"
        }
    }

    private fun describeRepeatType(eventData: EventData): String {
        // Only the REPEAT composition type counts as repeating. Every other value is logged as
        // NONE.
        return if (eventData.event.repeatCompositionType == RepeatCompositionType.REPEAT) {
            "REPEAT"
        } else {
            "NONE"
        }
    }

    private fun describeLocationType(eventData: EventData): String {
        return when {
            // An empty place is logged as NONE even if the event detail has a map. A map counts
            // only when a place is present.
            eventData.event.place.isNullOrEmpty() -> "NONE"
            eventData.eventDetail.hasMap() -> "MAP"
            else -> "TEXT"
        }
    }

    private fun updateConfirmState(state: AIDataConfirmState) {
        confirmState = state
    }

    private fun completeSave(state: AIDataConfirmState.Saved) {
        aiScheduleWriteFinishStateHolder.markFinished()
        updateConfirmState(state)
    }
}
