/*
 * Drives the screen that creates or edits a single habit. It loads the habit calendar, then either
 * builds default event data for a new habit or loads a saved one, and keeps all of it in the
 * single uiState flow. Each user edit copies the current HabitDetailUiModel, puts a new
 * updateEventData from HabitUseCases into it and writes the model back. originalEventData stays as
 * the baseline for updates and is null for a habit not yet saved. Collectors started by initialize
 * derive the per-section flows in subModels from every new model. Saving moves uiState to Saving,
 * then to Saved or back to the state held before saving, and preview navigation goes out as a
 * one-off event on uiEvent.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.habit.HabitUseCases
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.habit.LocalizedHabitTemplate
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.ui.view.DateStartEndPickerViewEvent
import com.nhn.android.calendar.core.mobile.ui.view.ReminderOptionManager
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView
import com.nhn.android.calendar.core.mobile.ui.view.TimeStartEndPickerViewEvent
import com.nhn.android.calendar.core.mobile.ui.view.toTypeIndex
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.HabitDetailUiModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.LoadFailed
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.Loading
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.Saved
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.Saving
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitEditAlertType
import com.nhn.android.calendar.legacy.datetime.toLocalDateInZone
import com.nhn.android.calendar.legacy.datetime.toLocalTimeInZone
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * stickerManager lookups that read hidden sticker categories run on ioDispatcher.
 * reminderOptionValueManager turns a stored reminder duration into a picker option value.
 */
@HiltViewModel
internal class HabitDetailViewModel @Inject constructor(
    private val stickerManager: StickerManager,
    private val habitUseCases: HabitUseCases,
    private val reminderOptionValueManager: ReminderOptionValueManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The single source of screen state. It starts as Loading, which is also the condition
     * initialize checks before it does anything.
     */
    val uiState = MutableStateFlow<HabitDetailUiState>(Loading)

    /**
     * Written only by the collectors that initFlows starts. Each section flow mirrors part of the
     * latest HabitDetailUiModel, so edits must go through uiState, not straight into these flows.
     */
    val subModels = HabitDetailUiSubModels()

    /**
     * One buffer slot lets emit return without waiting for a slow collector. With replay at 0, an
     * event emitted while nothing collects is not kept.
     */
    private val _uiEvent = MutableSharedFlow<HabitDetailUiEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<HabitDetailUiEvent> = _uiEvent.asSharedFlow()
    /**
     * Set while a preview check is running, so repeated taps do not launch parallel checks or emit
     * NavigateToPreview twice.
     */
    private var isNavigatingToPreview = false

    fun initialize(
        eventId: Long,
        selectedDate: LocalDate,
        habitTemplate: LocalizedHabitTemplate?,
    ) {
        // Once loading has produced any other state, later calls return here, so a screen that is
        // recreated does not reload or add a second set of collectors.
        if (uiState.value !is Loading) {
            return
        }

        // Collectors are attached before the load starts, so the first HabitDetailUiModel written
        // by the load reaches every section flow.
        initFlows()
        initHabitEventData(eventId, selectedDate, habitTemplate)
    }

    fun startHabitEditing() {
        // Like most public actions here, this does nothing unless a habit model is loaded.
        val model = uiState.value as? HabitDetailUiModel ?: return

        val originalEventData = model.updateEventData
        // Turns the current event data into data for a new registration. Clearing
        // originalEventData below makes the model count as unsaved, so saveNewHabitIfNeeded will
        // insert it instead of updating.
        val newEventData = habitUseCases.createEventDataForNewRegister.createNewRegisterEventData(originalEventData)
        // All three confirmation flags are set because the copied habit already has its time, days
        // and period chosen. The keyboard flag and updateSequence go back to their start values,
        // as on a fresh load.
        uiState.value = model.copy(
            originalEventData = null,
            updateEventData = newEventData,
            isTimeConfirmed = true,
            isRepeatDayConfirmed = true,
            isTargetPeriodConfirmed = true,
            haveKeyboardShownOnStart = false,
            updateSequence = 0,
        )
    }

    fun markKeyboardShown() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        uiState.value = model.copy(haveKeyboardShownOnStart = true)
    }

    fun saveNewHabitIfNeeded() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // A null baseline means the habit was never stored. A persisted habit is saved through
        // updateHabit or saveHabitChanges instead.
        if (model.originalEventData == null) {
            launchSaveNewHabit(model.updateEventData)
        }
    }

    fun navigateToHabitPreview() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Checked after the model cast, so a call with no loaded model does not set the flag.
        if (isNavigatingToPreview) return
        isNavigatingToPreview = true
        viewModelScope.launch {
            try {
                // An expired sticker counts only when it differs from the saved one. Keeping an
                // already attached expired sticker still lets the preview open.
                if (isNewlyAttachedExpiredSticker(model.originalEventData?.event?.stickerId, model.updateEventData.event.stickerId)) {
                    // Adds ExpiredStickerError to the model captured at call time. Edits made
                    // while the check ran are replaced by that snapshot.
                    addExpiredStickerError(model)
                } else {
                    _uiEvent.emit(HabitDetailUiEvent.NavigateToPreview)
                }
            } finally {
                // Runs on success, on error and on cancellation, so the guard cannot stay stuck
                // and block every later preview.
                isNavigatingToPreview = false
            }
        }
    }

    fun updateHabit() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        viewModelScope.launch {
            // This may only set an edit alert instead of saving. The save then waits for
            // saveHabitChanges.
            checkAndUpdateHabit(model)
        }
    }

    fun changeRepeatDays(newRepeatDays: Set<DayOfWeek>) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // The use case gets the days as a list and rebuilds the repeat rule. A Success result
        // replaces updateEventData, and the repeat-days collector then reparses the rule.
        when (val result = habitUseCases.changeHabitRepeatDays.changeRepeatDays(model.updateEventData, newRepeatDays.toList())) {
            is Result.Error -> {
                // On failure the data is left as it was. Bumping updateSequence alone still yields
                // a new model, and the time, period and reminder sections copy that sequence, so
                // they emit again with the unchanged values.
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                )
            }
        }
    }

    fun changeTitle(newTitle: String) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // The raw input is compared before it is cut, so a title that already equals the content
        // returns here without making a new model.
        if (model.updateEventData.event.content == newTitle) {
            return
        }
        // Titles longer than MAX_TITLE_LENGTH are cut to their first 100 characters. A
        // 120-character input keeps characters 0 to 99, and a 100-character input is kept whole.
        val modifiedEventContent = if (newTitle.length > MAX_TITLE_LENGTH) {
            newTitle.substring(0, MAX_TITLE_LENGTH)
        } else {
            newTitle
        }

        // The copy is changed rather than the current updateEventData, so the previous model's
        // data is not altered in place.
        val modifiedEventData = EventDataUtils.copyEventData(model.updateEventData).apply {
            event.content = modifiedEventContent
        }

        uiState.value = model.copy(
            updateEventData = modifiedEventData,
            isHabitEdited = true,
        )
    }

    /**
     * Sends each date picker event to the matching handler. Both handlers ignore a date equal to
     * the current one.
     */
    fun onDateStartEndPickerEvent(dateStartEndPickerViewEvent: DateStartEndPickerViewEvent) {
        when (dateStartEndPickerViewEvent) {
            is DateStartEndPickerViewEvent.StartDateChanged -> changeStartDate(dateStartEndPickerViewEvent.startDate)
            is DateStartEndPickerViewEvent.EndDateChanged -> changeEndDate(dateStartEndPickerViewEvent.endDate)
        }
    }

    /**
     * All-day switching uses the same event stream as the start and end time changes.
     */
    fun onTimeStartEndPickerEvent(timeStartEndPickerViewEvent: TimeStartEndPickerViewEvent) {
        when (timeStartEndPickerViewEvent) {
            is TimeStartEndPickerViewEvent.StartTimeChanged -> changeStartTime(timeStartEndPickerViewEvent.startTime)
            is TimeStartEndPickerViewEvent.EndTimeChanged -> changeEndTime(timeStartEndPickerViewEvent.endTime)
            is TimeStartEndPickerViewEvent.AllTimeSelectStateChanged -> onAllTimeSelectStateChanged(timeStartEndPickerViewEvent.isAllTimeSelected)
        }
    }

    fun onReminderPickerEvent(event: ReminderPickerView.Event) {
        when (event) {
            is ReminderPickerView.Event.DurationChanged -> updateReminderDuration(event.duration)
            is ReminderPickerView.Event.TimeChanged -> updateReminderDuration(getDurationText(event.time))
            is ReminderPickerView.Event.ReminderOff -> clearReminder()
        }
    }

    fun confirmRepeatDays() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Confirmation only ever goes from false to true. Returning early avoids writing an
        // identical model again.
        if (model.isRepeatDayConfirmed) {
            return
        }
        uiState.value = model.copy(isRepeatDayConfirmed = true)
    }

    fun confirmTime() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        if (model.isTimeConfirmed) {
            return
        }
        uiState.value = model.copy(isTimeConfirmed = true)
    }

    fun confirmTargetPeriod() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        if (model.isTargetPeriodConfirmed) {
            return
        }
        uiState.value = model.copy(isTargetPeriodConfirmed = true)
    }

    fun addErrorMessages(errorMessages: List<HabitDetailErrorMessage>) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Adds the given messages after the existing ones. A message that is already present is
        // added again, because errorMessages is a list.
        uiState.value = model.copy(errorMessages = model.errorMessages + errorMessages.toSet())
    }

    fun consumeErrorMessages(errorMessages: List<HabitDetailErrorMessage>) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Removes every occurrence of each given message, including ones added more than once.
        uiState.value = model.copy(errorMessages = model.errorMessages - errorMessages.toSet())
    }

    fun dismissEditAlert() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Clearing the alert does not save. Saving after the user confirms goes through
        // saveHabitChanges.
        uiState.value = model.copy(habitEditAlertToShow = null)
    }

    fun saveHabitChanges() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Only a persisted habit has a baseline, so this does nothing for a new habit.
        val originalEventData = model.originalEventData ?: return
        launchUpdateHabit(originalEventData, model.updateEventData)
    }

    /**
     * Returns failure only when applySticker throws. A sticker that is ignored, such as a
     * non-numeric id, an unknown sticker or the current one, still returns success.
     */
    fun selectSticker(sticker: NeoStickerResponse): kotlin.Result<Unit> {
        return runCatching {
            applySticker(sticker)
        }.onFailure { e ->
            Timber.w(e)
        }
    }

    /**
     * Each call adds its own collector on viewModelScope that reacts to every HabitDetailUiModel
     * written to uiState.
     */
    private fun initFlows() {
        collectTitleFlow()
        collectStickerFlow()
        collectTimeFlow()
        collectRepeatDaysFlow()
        collectPeriodFlow()
        collectReminderFlow()
    }

    private fun initHabitEventData(
        eventId: Long,
        selectedDate: LocalDate,
        habitTemplate: LocalizedHabitTemplate?,
    ) {
        viewModelScope.launch {
            // Runs in viewModelScope, so leaving the screen cancels a load still in progress.
            loadHabitCalendarAndEventData(eventId, selectedDate, habitTemplate)
        }
    }

    private suspend fun loadHabitCalendarAndEventData(
        eventId: Long,
        selectedDate: LocalDate,
        habitTemplate: LocalizedHabitTemplate?,
    ) {
        // The calendar is needed first because its id is passed to default data creation and it is
        // stored in the model for its color index.
        val habitCalendar = when (val habitCalendarResult = habitUseCases.getHabitCalendar.getHabitCalendar()) {
            is Result.Error -> {
                // A plain LoadFailed carries no message. Only an unsynced calendar gets a specific
                // error below.
                handleLoadError(habitCalendarResult.exception, LOAD_HABIT_CALENDAR_ERROR_MESSAGE, LoadFailed())
                return
            }

            is Result.Success -> {
                // A successful lookup that returns no calendar is treated as a sync that has not
                // finished.
                habitCalendarResult.data ?: run {
                    handleLoadError(
                        IllegalStateException("Habit Calendar Not Synced"),
                        LOAD_HABIT_CALENDAR_ERROR_MESSAGE,
                        LoadFailed(HabitDetailErrorMessage.HabitCalendarNotSyncedError),
                    )
                    return
                }
            }
        }

        // -1 means no saved habit yet, so a default one is created
        if (eventId == -1L) {
            // A template passed in for an existing habit is not used, because only this branch
            // reads it.
            createDefaultEventData(selectedDate, habitTemplate, habitCalendar)
        } else {
            loadHabitEventData(eventId, habitCalendar)
        }
    }

    private suspend fun loadHabitEventData(eventId: Long, habitCalendar: CalendarResource) {
        // A Success result may still carry null data, which updateLoadedHabit reports as an
        // already deleted habit.
        when (val result = habitUseCases.getHabitEventData.invoke(eventId)) {
            is Result.Error -> {
                handleLoadError(result.exception, LOAD_HABIT_ERROR_MESSAGE, LoadFailed())
            }

            is Result.Success -> {
                // false here means a stored habit counts as confirmed only because it is
                // persisted, not because of a template.
                updateLoadedHabit(result.data, false, habitCalendar)
            }
        }
    }

    private suspend fun createDefaultEventData(
        selectedDate: LocalDate,
        habitTemplate: LocalizedHabitTemplate?,
        habitCalendar: CalendarResource,
    ) {
        val result = habitUseCases.createDefaultHabitEventData
            .createEventData(selectedDate, habitTemplate, habitCalendar.calendarId)
        when (result) {
            is Result.Error -> {
                handleLoadError(result.exception, CREATE_DEFAULT_HABIT_ERROR_MESSAGE, LoadFailed())
            }

            is Result.Success -> {
                val eventData = result.data
                if (eventData == null) {
                    handleLoadError(
                        IllegalStateException("Created Default Habit Event Data is null"),
                        CREATE_DEFAULT_HABIT_ERROR_MESSAGE,
                        LoadFailed(),
                    )
                } else {
                    // This runs before the model is built, so a new habit never starts with a
                    // hidden-category sticker. It changes the loaded data in place.
                    resetStickerIfExpired(eventData)
                    // A habit made from a template starts with all three confirmation flags set.
                    updateLoadedHabit(eventData, template = habitTemplate != null, habitCalendar)
                }
            }
        }
    }

    private fun changeStartDate(newStartDate: LocalDate) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // The current date is read from the start time in the zone used by toLocalDateInZone, so
        // picking the same date does nothing.
        val currentStartDate = model.updateEventData.event.start.toLocalDateInZone()
        if (currentStartDate == newStartDate) {
            return
        }
        // Both outcomes bump updateSequence. After a failure the period section gets a new
        // sequence and shows the old dates again.
        when (val result = habitUseCases.changeHabitStartDate.changeStartDate(model.updateEventData, newStartDate)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                    updateSequence = model.updateSequence + 1,
                )
            }
        }
    }

    private fun changeEndDate(newEndDate: LocalDate) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // The current end date comes from repeatEndDatetime, which is also the field the period
        // section shows as endDate.
        val currentEndDate = model.updateEventData.event.repeatEndDatetime.toLocalDateInZone()
        if (currentEndDate == newEndDate) {
            return
        }
        when (val result = habitUseCases.changeHabitEndDate.changeEndDate(model.updateEventData, newEndDate)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                    errorMessages = if (newEndDate != result.data.event.repeatEndDate.toLocalDateInZone()) {
                        model.errorMessages.plus(HabitDetailErrorMessage.InvalidDateTimeError)
                    } else {
                        model.errorMessages
                    },
                    updateSequence = model.updateSequence + 1,
                )
            }
        }
    }

    private fun changeStartTime(newStartTime: LocalTime) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Compared by hour and minute in the zone, so setting the same time again returns here.
        val currentStartTime = model.updateEventData.event.start.toLocalTimeInZone()
        if (currentStartTime == newStartTime) {
            return
        }
        when (val result = habitUseCases.changeHabitStartTime.changeStartTime(model.updateEventData, newStartTime)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                    updateSequence = model.updateSequence + 1,
                )
            }
        }
    }

    private fun changeEndTime(newEndTime: LocalTime) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // The end time is compared in the zone before calling the use case.
        val currentEndTime = model.updateEventData.event.end.toLocalTimeInZone()
        if (currentEndTime == newEndTime) {
            return
        }
        when (val result = habitUseCases.changeHabitEndTime.changeEndTime(model.updateEventData, newEndTime)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                    errorMessages = if (newEndTime != LocalTime.of(result.data.event.end.hourOfDay, result.data.event.end.minute)) {
                        model.errorMessages.plus(HabitDetailErrorMessage.InvalidTimeError)
                    } else {
                        model.errorMessages
                    },
                    updateSequence = model.updateSequence + 1,
                )
            }
        }
    }

    private fun switchToGeneralSchedule() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Already a timed habit, so no change is needed.
        if (model.updateEventData.event.scheduleType == ScheduleType.HABIT_GENERAL) {
            return
        }
        // invokeSafely returns a Result. A failure only bumps updateSequence, so the time section
        // is sent again and shows the all-day toggle as it was.
        when (val result = habitUseCases.changeHabitToGeneralTimeEvent.invokeSafely(model.updateEventData)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                )
            }
        }
    }

    private fun switchToAllDaySchedule() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Already an all-day habit, so no change is needed.
        if (model.updateEventData.event.scheduleType == ScheduleType.HABIT_ALLDAY) {
            return
        }
        when (val result = habitUseCases.changeHabitToAllDayEvent.invokeSafely(model.updateEventData)) {
            is Result.Error -> {
                uiState.value = model.copy(updateSequence = model.updateSequence + 1)
            }

            is Result.Success -> {
                uiState.value = model.copy(
                    updateEventData = result.data,
                    isHabitEdited = true,
                )
            }
        }
    }

    private fun updateReminderDuration(duration: String?) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Null covers getDurationText being called with no loaded model, and an empty string is
        // ignored too, so neither one clears an existing reminder.
        if (duration.isNullOrEmpty()) {
            return
        }

        val newEventData = EventDataUtils.copyEventData(model.updateEventData).apply {
            // Any earlier notifications are replaced, so a habit keeps at most one reminder,
            // always a POPUP.
            val notification = EventNotification(
                scheduleTime = duration,
                actionType = AlarmActionType.POPUP,
            )
            this.eventNotifications = arrayListOf(notification)
        }

        uiState.value = model.copy(
            updateEventData = newEventData,
            isHabitEdited = true,
            updateSequence = model.updateSequence + 1,
        )
    }

    private fun clearReminder() {
        val model = uiState.value as? HabitDetailUiModel ?: return
        // A habit with no reminders already gives no new model, so no needless emission.
        if (model.updateEventData.eventNotifications.isNullOrEmpty()) {
            return
        }
        val newEventData = EventDataUtils.copyEventData(model.updateEventData).apply {
            this.eventNotifications = arrayListOf()
        }

        uiState.value = model.copy(
            updateEventData = newEventData,
            isHabitEdited = true,
            updateSequence = model.updateSequence + 1,
        )
    }

    private fun getDurationText(time: LocalTime): String? {
        val model = uiState.value as? HabitDetailUiModel ?: return null

        // For all-day habits the reminder time is measured from the start of the day,
        // LocalTime.MIN. Otherwise it is measured from the habit's own start time.
        val startTime = if (model.updateEventData.event.scheduleType.isAllDaySchedule()) {
            LocalTime.MIN
        } else {
            model.updateEventData.event.start.toLocalTimeInZone()
        }

        // The use case builds the string from the two times. The result is what
        // updateReminderDuration stores as the scheduleTime.
        return habitUseCases.getDuration.toDurationString(startTime, time)
    }

    private fun launchUpdateHabit(originalEventData: EventData, updateEventData: EventData) {
        // The state before saving is kept so a failed save can put it back with handleLoadError.
        // It is captured before Saving replaces it.
        val previousState = uiState.value
        // Saving is not a HabitDetailUiModel, so every public action and collector ignores input
        // until the save finishes.
        uiState.value = Saving
        viewModelScope.launch {
            persistUpdatedHabit(originalEventData, updateEventData, previousState)
        }
    }

    private fun launchSaveNewHabit(eventData: EventData) {
        // Same capture and restore order as launchUpdateHabit.
        val previousState = uiState.value
        uiState.value = Saving
        viewModelScope.launch {
            saveNewHabit(eventData, previousState)
        }
    }

    private fun collectTitleFlow() {
        collectUiModel { model ->
            if (subModels.title.value.title != model.updateEventData.event.content || model.isFirstUpdate) {
                subModels.title.value = HabitTitleUiState(
                    title = model.updateEventData.event.content,
                    updateSequence = if (model.isFirstUpdate) 0 else subModels.title.value.updateSequence.plus(1),
                    isHabitWriteMode = !model.isPersisted,
                )
            }
        }
    }

    private fun collectStickerFlow() {
        collectUiModel { model ->
            subModels.sticker.value = model.updateEventData.event.stickerId
        }
    }

    private fun collectTimeFlow() {
        collectUiModel { model ->
            subModels.timeUiState.value = HabitTimeUiState(
                startTime = model.updateEventData.event.start.toLocalTimeInZone(),
                endTime = model.updateEventData.event.end.toLocalTimeInZone(),
                isAllTimeSelected = model.updateEventData.event.scheduleType == ScheduleType.HABIT_ALLDAY,
                isNeedToShowDescription = model.isTimeConfirmed,
                updateSequence = model.updateSequence,
            )
        }
    }

    private fun collectRepeatDaysFlow() {
        collectUiModel { model ->
            val rrule = model.updateEventData.repetition?.rrule ?: return@collectUiModel
            when (val result = habitUseCases.getDayOfWeekListFromRRuleString.invokeSafely(rrule)) {
                is Result.Error -> {
                    // A rule that cannot be parsed is only logged, so the section keeps showing
                    // the previous days.
                    Timber.w(result.exception)
                }

                is Result.Success -> {
                    subModels.repeatDaysUiState.value = HabitRepeatDaysUiState(
                        repeatDays = result.data.toSet(),
                        isNeedToShowDescription = model.isRepeatDayConfirmed,
                    )
                }
            }
        }
    }

    private fun collectPeriodFlow() {
        collectUiModel { model ->
            subModels.periodUiState.value = HabitPeriodUiState(
                startDate = model.updateEventData.event.start.toLocalDateInZone(),
                endDate = model.updateEventData.event.repeatEndDatetime.toLocalDateInZone(),
                isNeedToShowDescription = model.isTargetPeriodConfirmed,
                updateSequence = model.updateSequence,
            )
        }
    }

    private fun collectReminderFlow() {
        collectUiModel { model ->
            val duration = model.updateEventData.eventNotifications?.firstOrNull()?.scheduleTime

            reminderOptionValueManager.parseOptionValue(
                value = duration,
                isTime = model.updateEventData.event.scheduleType == ScheduleType.HABIT_ALLDAY,
            )?.let { reminderOptionValue ->
                val isHabitReminderExist = !model.updateEventData.eventNotifications.isNullOrEmpty()
                val prevTypeIndex = subModels.reminderUiState.value.reminderOptionValue.value.toTypeIndex()
                val currentTypeIndex = reminderOptionValue.value.toTypeIndex()
                // The && binds before the ||. A refresh happens when a stored duration exists at
                // sequence 0, which is the first load, or when the option type changes. For
                // example, at sequence 2 a duration with the same type index does not refresh.
                val needToRefresh = duration?.isNotEmpty() == true && model.updateSequence == 0 ||
                    prevTypeIndex != currentTypeIndex
                val reminderUiState = HabitReminderUiState(
                    reminderOptionValue = reminderOptionValue,
                    isHabitReminderExist = isHabitReminderExist,
                    needToRefresh = needToRefresh,
                    updateSequence = model.updateSequence,
                )
                subModels.reminderUiState.value = reminderUiState
            }
        }
    }

    private fun onAllTimeSelectStateChanged(allTimeSelected: Boolean) {
        if (allTimeSelected) {
            switchToAllDaySchedule()
        } else {
            switchToGeneralSchedule()
        }
    }

    private fun applySticker(sticker: NeoStickerResponse) {
        // The id from the response must parse as an Int, so a missing or non-numeric id is
        // ignored.
        val newStickerId = sticker.stickerId?.toIntOrNull() ?: return
        // The sticker must also be known to stickerManager after StickerUtils.revisionStickerId
        // maps the id.
        if (findSticker(newStickerId) == null) {
            return
        }
        val model = uiState.value as? HabitDetailUiModel ?: return
        // Selecting the current sticker again does not mark the habit as edited.
        if (model.updateEventData.event.stickerId == newStickerId) {
            return
        }
        val modifiedEventData = EventDataUtils.copyEventData(model.updateEventData).apply {
            event.stickerId = newStickerId
        }
        uiState.value = model.copy(
            updateEventData = modifiedEventData,
            isHabitEdited = true,
        )
    }

    private suspend fun saveNewHabit(eventData: EventData, previousState: HabitDetailUiState) {
        // A new habit has no saved sticker, so any hidden-category sticker blocks the save.
        if (isNewlyAttachedExpiredSticker(originalStickerId = null, updateStickerId = eventData.event.stickerId)) {
            // previousState is the model from before Saving, so this puts the editable model back
            // with ExpiredStickerError added.
            addExpiredStickerError(previousState)
            return
        }

        when (val result = habitUseCases.saveNewHabit.invoke(eventData)) {
            is Result.Error -> {
                // On failure the state before saving comes back, so the user's edits are still on
                // screen.
                handleLoadError(result.exception, SAVE_HABIT_ERROR_MESSAGE, previousState)
            }

            is Result.Success -> {
                // Saved carries the id returned by the save use case.
                uiState.value = Saved(result.data)
            }
        }
    }

    private suspend fun checkAndUpdateHabit(model: HabitDetailUiModel) {
        // Only persisted habits, which have a baseline, can be updated.
        val originalEventData = model.originalEventData ?: return
        val newEventData = model.updateEventData

        val isRepeatDaysChanged = habitUseCases.checkHabitRepeatDaysChanged
            .checkRepeatDaysChanged(originalEventData, newEventData).getOrNull()
        val isRepeatPeriodChanged = habitUseCases.checkHabitRepeatPeriodChanged
            .checkRepeatPeriodChanged(originalEventData, newEventData).getOrNull()
        val habitCompletionLogExist = habitUseCases.checkIfHabitCompletionLogExist
            .invoke(newEventData.event.eventId).getOrNull()
        // If any of the three checks fails, the update is dropped without a message and the model
        // stays as it is.
        if (isRepeatDaysChanged == null || isRepeatPeriodChanged == null || habitCompletionLogExist == null) {
            return
        }

        val editAlertType = getHabitEditAlertType(isRepeatDaysChanged, isRepeatPeriodChanged)
        // An alert is needed only when completion records exist and the repeat days or period
        // changed. Any other edit, or a habit never completed, is saved at once.
        if (habitCompletionLogExist && editAlertType != null) {
            showEditAlertType(editAlertType)
        } else {
            launchUpdateHabit(originalEventData, newEventData)
        }
    }

    private suspend fun persistUpdatedHabit(
        originalEventData: EventData,
        updateEventData: EventData,
        previousState: HabitDetailUiState,
    ) {
        // A sticker that is unchanged is allowed even if its category is now hidden. Only a newly
        // attached one is refused.
        if (isNewlyAttachedExpiredSticker(
                originalStickerId = originalEventData.event.stickerId,
                updateStickerId = updateEventData.event.stickerId,
            )
        ) {
            addExpiredStickerError(previousState)
            return
        }

        // The use case gets the baseline and the edited data together.
        when (val result = habitUseCases.updateHabit.update(originalEventData, updateEventData)) {
            is Result.Error -> {
                handleLoadError(result.exception, SAVE_HABIT_ERROR_MESSAGE, previousState)
            }

            is Result.Success -> {
                uiState.value = Saved(result.data)
            }
        }
    }

    private suspend fun isNewlyAttachedExpiredSticker(originalStickerId: Int?, updateStickerId: Int): Boolean {
        // A null original means a new habit, so the sticker always counts as changed.
        val isStickerChanged = originalStickerId == null || originalStickerId != updateStickerId
        // && skips the IO lookup when the sticker did not change.
        return isStickerChanged && withContext(ioDispatcher) {
            stickerManager.isCategoryHidden(updateStickerId.toString())
        }
    }

    private fun getHabitEditAlertType(isRepeatDaysChanged: Boolean, isRepeatPeriodChanged: Boolean): HabitEditAlertType? {
        return when {
            // Both changes are checked first, so the combined alert wins over either single alert.
            isRepeatDaysChanged && isRepeatPeriodChanged -> HabitEditAlertType.REPEAT_DAY_AND_PERIOD
            isRepeatDaysChanged -> HabitEditAlertType.REPEAT_DAY
            isRepeatPeriodChanged -> HabitEditAlertType.PERIOD
            else -> null
        }
    }

    private fun showEditAlertType(type: HabitEditAlertType) {
        val model = uiState.value as? HabitDetailUiModel ?: return
        uiState.value = model.copy(habitEditAlertToShow = type)
    }

    private suspend fun resetStickerIfExpired(eventData: EventData) {
        if (withContext(ioDispatcher) { stickerManager.isCategoryHidden(eventData.event.stickerId.toString()) }) {
            // The sticker is replaced with id 501, the same id the sticker sub-model starts with.
            eventData.event.stickerId = 501
        }
    }

    /**
     * Used both for load failures, with a LoadFailed state, and for save failures, with the model
     * from before saving. The message is only logged.
     */
    private fun handleLoadError(e: Exception, message: String, previousState: HabitDetailUiState) {
        Timber.w(e, message)
        uiState.value = previousState
    }

    private fun updateLoadedHabit(eventData: EventData?, template: Boolean, habitCalendar: CalendarResource) {
        // A missing habit is reported as AlreadyDeletedHabitError.
        if (eventData == null) {
            handleLoadError(
                IllegalStateException("Loaded Habit Event Data is null"),
                LOAD_HABIT_ERROR_MESSAGE,
                previousState = LoadFailed(HabitDetailErrorMessage.AlreadyDeletedHabitError),
            )
            return
        }

        // Event id -1 marks data that has never been stored, the same test as isPersisted.
        val isEventDataPersisted = eventData.event.eventId != -1L

        uiState.value = HabitDetailUiModel(
            originalEventData = if (isEventDataPersisted) EventDataUtils.copyEventData(eventData) else null,
            updateEventData = eventData,
            isHabitEdited = false,
            errorMessages = emptyList(),
            habitEditAlertToShow = null,
            isTimeConfirmed = template || isEventDataPersisted,
            isRepeatDayConfirmed = template || isEventDataPersisted,
            isTargetPeriodConfirmed = template || isEventDataPersisted,
            haveKeyboardShownOnStart = false,
            updateSequence = 0,
            habitCalendar = habitCalendar,
        )
    }

    private fun findSticker(stickerId: Int): NeoStickerResponse? {
        // Ids are passed through StickerUtils.revisionStickerId before the lookup.
        return stickerManager.findSticker(StickerUtils.revisionStickerId(stickerId))
    }

    private fun addExpiredStickerError(previousState: HabitDetailUiState) {
        // If the save began from a model, that model comes back with the error. Any other previous
        // state is restored as it was.
        uiState.value = if (previousState is HabitDetailUiModel) {
            previousState.copy(
                errorMessages = previousState.errorMessages + HabitDetailErrorMessage.ExpiredStickerError
            )
        } else {
            previousState
        }
    }

    private fun collectUiModel(block: suspend (HabitDetailUiModel) -> Unit) {
        // transformLatest cancels a block that is still running when a newer state arrives, so a
        // suspended block never writes section data from an old model. States that are not models
        // are skipped.
        uiState
            .transformLatest<HabitDetailUiState, Unit> { state ->
                if (state is HabitDetailUiModel) {
                    block(state)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The screen moves from Loading to a model or LoadFailed, and from a model to Saving and then
     * Saved, or back to the model.
     */
    sealed interface HabitDetailUiState {
        object Loading : HabitDetailUiState
        object Saving : HabitDetailUiState

        data class HabitDetailUiModel(
            val originalEventData: EventData? = null,
            val updateEventData: EventData,
            val isHabitEdited: Boolean = false,
            val errorMessages: List<HabitDetailErrorMessage> = listOf(),
            val habitEditAlertToShow: HabitEditAlertType? = null,
            val isTimeConfirmed: Boolean = false,
            val isRepeatDayConfirmed: Boolean = false,
            val isTargetPeriodConfirmed: Boolean = false,
            val haveKeyboardShownOnStart: Boolean = false,
            val updateSequence: Int = 0,
            private val habitCalendar: CalendarResource,
        ) : HabitDetailUiState {
            val isPersisted get() = updateEventData.event.eventId != -1L
            val isFirstUpdate get() = updateSequence == 0
            /**
             * Saving a new habit needs an unsaved habit with a non-empty title and all three
             * confirmations.
             */
            val isValidForNewHabit
                get() = !isPersisted &&
                    updateEventData.event.content.isNullOrEmpty().not() &&
                    isTimeConfirmed &&
                    isRepeatDayConfirmed &&
                    isTargetPeriodConfirmed

            /**
             * An update needs a stored habit, at least one edit since loading and a non-empty
             * title.
             */
            val isValidForUpdate get() = isPersisted && isHabitEdited && updateEventData.event.content.isNullOrEmpty().not()
            /**
             * Exposes only the habit calendar's color category id. The calendar itself is private.
             */
            val habitCalendarIndex get() = habitCalendar.categoryColorId
        }

        /**
         * errorMessage is null for general load failures and set for an unsynced calendar or a
         * deleted habit.
         */
        data class LoadFailed(val errorMessage: HabitDetailErrorMessage? = null) : HabitDetailUiState

        /**
         * Holds the id returned by the save or update use case.
         */
        data class Saved(val editedEventId: Long) : HabitDetailUiState
    }

    sealed interface HabitDetailUiEvent {
        data object NavigateToPreview : HabitDetailUiEvent
    }

    companion object {
        private const val LOAD_HABIT_CALENDAR_ERROR_MESSAGE = "Exception occurred when loading habit calendar"
        private const val LOAD_HABIT_ERROR_MESSAGE = "Exception occurred when loading habit"
        private const val CREATE_DEFAULT_HABIT_ERROR_MESSAGE = "Exception occurred when create default habit"
        private const val SAVE_HABIT_ERROR_MESSAGE = "Exception occurred when saving habit"
        /**
         * Used by changeTitle to cut longer titles.
         */
        private const val MAX_TITLE_LENGTH = 100
    }

    /**
     * Each error carries UiText for the screen to resolve. Objects compare by identity, which is
     * what errorMessages add and remove rely on.
     */
    sealed class HabitDetailErrorMessage(val text: UiText) {
        object ExpiredStickerError : HabitDetailErrorMessage(
            UiText.StringResource(
                resId = R.string.sticker_toast_invalid,
            ),
        )

        object HabitCalendarNotSyncedError : HabitDetailErrorMessage(
            UiText.StringResourceWithStringResourceArguments(
                R.string.sync_not_completed_normal,
                R.string.habit,
            ),
        )

        object AlreadyDeletedHabitError : HabitDetailErrorMessage(
            UiText.StringResource(
                resId = R.string.already_deleted_habit,
            ),
        )

        object InvalidDateTimeError : HabitDetailErrorMessage(
            UiText.StringResource(
                resId = R.string.invalid_picker_date_time,
            ),
        )

        object InvalidTimeError : HabitDetailErrorMessage(
            UiText.StringResource(
                resId = R.string.timepicker_invalidate,
            ),
        )
    }

    /**
     * Every flow here is set by a collector from uiState. The defaults show until the first model
     * arrives.
     */
    data class HabitDetailUiSubModels(
        var title: MutableStateFlow<HabitTitleUiState> = MutableStateFlow(HabitTitleUiState()),
        val sticker: MutableStateFlow<Int> = MutableStateFlow(501),
        val timeUiState: MutableStateFlow<HabitTimeUiState> = MutableStateFlow(HabitTimeUiState()),
        val repeatDaysUiState: MutableStateFlow<HabitRepeatDaysUiState> = MutableStateFlow(HabitRepeatDaysUiState()),
        val periodUiState: MutableStateFlow<HabitPeriodUiState> = MutableStateFlow(HabitPeriodUiState()),
        val reminderUiState: MutableStateFlow<HabitReminderUiState> = MutableStateFlow(HabitReminderUiState()),
    )

    data class HabitTitleUiState(
        val title: String? = null,
        val updateSequence: Int = -1,
        val isHabitWriteMode: Boolean = false,
    ) {
        val isFirstUpdate get() = updateSequence == 0
    }

    data class HabitTimeUiState(
        val startTime: LocalTime = LocalTimeSupport.currentTime(),
        val endTime: LocalTime = startTime.plusHours(1),
        val isAllTimeSelected: Boolean = false,
        val isNeedToShowDescription: Boolean = false,
        val updateSequence: Int = 0,
    ) {
        val isFirstUpdate get() = updateSequence == 0
    }

    data class HabitRepeatDaysUiState(
        val repeatDays: Set<DayOfWeek> = DayOfWeeks.allDays.toSet(),
        val isNeedToShowDescription: Boolean = false,
    )

    data class HabitPeriodUiState(
        val startDate: LocalDate = LocalDateSupport.today(),
        val endDate: LocalDate = startDate.plusMonths(1),
        val isNeedToShowDescription: Boolean = false,
        val updateSequence: Int = 0,
    ) {
        val isFirstUpdate get() = updateSequence == 0
    }

    data class HabitReminderUiState(
        val reminderOptionValue: ReminderPickerView.ReminderOptionValue = ReminderOptionManager.firstDurationOption,
        val isHabitReminderExist: Boolean = false,
        val needToRefresh: Boolean = false,
        val updateSequence: Int = 0,
    ) {
        val isFirstUpdate get() = updateSequence == 0
    }
}
