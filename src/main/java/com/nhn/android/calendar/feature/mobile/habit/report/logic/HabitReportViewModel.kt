/*
 * Backs a habit report screen with observable state: the habit, its calendar, the month grid of
 * day states, the completion percentage, a selected date, the screen's load state and a list of
 * error messages. loadHabitDetail runs the full load in order: calendar, habit, percentage, then
 * the month and the selected date, both clamped to the habit's date range. Month paging, toggling
 * a day and removing the habit all share one loadJob and are ignored while it is still running.
 * After a day is toggled, the month and the percentage are reloaded so the screen can show an
 * interaction for the change. Sharing draws a view into a PNG that is stored through the media
 * store.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.logic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.withLocalDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCompletePercentUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.RemoveHabitUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetHabitMonthScheduleUseCase
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthSchedule
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.ReminderOptionValueManager
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitCompletePercentageInteraction
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportErrorUiState
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportState
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.ui.util.BitmapUtils
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HabitReportViewModel @Inject constructor(
    private val updateComplete: UpdateHabitCompleteUseCase,
    private val getHabitCalendar: GetHabitCalendarUseCase,
    private val getHabit: GetHabitUseCase,
    private val getHabitCompletePercent: GetHabitCompletePercentUseCase,
    private val getHabitMonthSchedule: GetHabitMonthScheduleUseCase,
    private val removeHabit: RemoveHabitUseCase,
    private val reminderOptionValueManager: ReminderOptionValueManager,
    private val mediaStoreRepository: MediaStoreRepository,
) : ViewModel() {
    /**
     * Starts at today. selectDate replaces it once loadHabitDetail has loaded the habit.
     */
    val selectedDateFlow: MutableStateFlow<LocalDate> = MutableStateFlow(LocalDate.now())
    /**
     * Holds a default Habit() until loadHabit succeeds. Clamping, selection, paging and toggling
     * all read this value, so they depend on the habit having loaded first.
     */
    val habitFlow: MutableStateFlow<Habit> = MutableStateFlow(Habit())

    val completePercentFlow: MutableStateFlow<HabitCompletePercentUiState> =
        MutableStateFlow(HabitCompletePercentUiState())
    /**
     * Its targetMonthFirstDate is the base for next and previous paging, and the month that is
     * reloaded after a toggle.
     */
    val monthScheduleFlow = MutableStateFlow(HabitMonthSchedule.create(LocalDateSupport.today()))

    /**
     * LOAD_FAILED is sticky within one loadHabitDetail run, because every failing step sets it and
     * the final step only upgrades to LOADED when it is absent.
     */
    val reportStateFlow: MutableStateFlow<HabitReportState> = MutableStateFlow(HabitReportState.LOADING)
    val errorStateFlow: MutableStateFlow<HabitReportErrorUiState> = MutableStateFlow(HabitReportErrorUiState())

    /**
     * Assigned only when the calendar loads successfully. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var habitCalendar: CalendarResource

    /**
     * Serialises user actions. Each entry point except loadHabitDetail returns early while this
     * job is still active, so a tap during a load is dropped rather than queued.
     */
    private var loadJob: Job? = null

    fun loadHabitDetail(
        eventId: Long,
        targetDate: LocalDate,
    ) {
        loadJob =
            viewModelScope.launch {
                // The order matters. The habit must be in habitFlow before clampDateToHabit and
                // selectDate read its start and repeat end dates. The percentage is loaded while
                // isInitialized is still false, so its first value produces no interaction.
                setReportState(HabitReportState.LOADING)
                loadHabitCalendar()
                loadHabit(eventId)
                loadHabitCompletePercent(eventId)

                // Example: a target on day 20 inside the habit range gives day 1 of that month. A
                // target before the start date gives day 1 of the start month.
                val habitStartDate = clampDateToHabit(targetDate)
                loadHabitMonthSchedule(eventId, habitStartDate)

                selectDate(targetDate)

                // If any earlier step set LOAD_FAILED, the state stays failed. Otherwise it ends
                // as LOADED.
                if (reportStateFlow.value != HabitReportState.LOAD_FAILED) {
                    setReportState(HabitReportState.LOADED)
                }
            }
    }

    fun loadMonthOfTodaySchedule() {
        loadJob?.let {
            if (!it.isCompleted) {
                return@loadMonthOfTodaySchedule
            }
        }

        loadJob =
            viewModelScope.launch {
                // Pages to the current real month, not to the selected date's month.
                val monthFirstDate = LocalDate.now().firstDayOfMonth()
                reloadMonthIfInHabit(monthFirstDate)
            }
    }

    fun loadNextMonthSchedule() {
        loadJob?.let {
            if (!it.isCompleted) {
                return@loadNextMonthSchedule
            }
        }

        loadJob =
            viewModelScope.launch {
                // Moves one month forward from the month now shown. If the habit is not visible in
                // that month, nothing changes.
                val monthFirstDate = monthScheduleFlow.value.targetMonthFirstDate.plusMonths(1)
                reloadMonthIfInHabit(monthFirstDate)
            }
    }

    fun loadPrevMonthSchedule() {
        loadJob?.let {
            if (!it.isCompleted) {
                return@loadPrevMonthSchedule
            }
        }

        loadJob =
            viewModelScope.launch {
                val monthFirstDate = monthScheduleFlow.value.targetMonthFirstDate.minusMonths(1)
                reloadMonthIfInHabit(monthFirstDate)
            }
    }

    fun removeHabit() {
        loadJob?.let {
            if (!it.isCompleted) {
                return@removeHabit
            }
        }

        loadJob =
            viewModelScope.launch {
                // REMOVING stays set until doRemoveHabit switches to REMOVED on success, or back
                // to LOADED on failure.
                setReportState(HabitReportState.REMOVING)
                doRemoveHabit()
            }
    }

    fun clearCompleteInteraction() {
        // Resets only the interaction, so the same animation is not shown again. The percentage
        // and the initialized flag stay as they are.
        completePercentFlow.value =
            completePercentFlow.value.copy(
                interactionToShow = HabitCompletePercentageInteraction.NONE,
            )
    }

    fun addErrorMessage(errorMessage: UiText) {
        // The list minus operator drops the first element equal to errorMessage, so this takes the
        // given message out of the current list. A message that is not present leaves the list
        // unchanged.
        val errorMessages = errorStateFlow.value.errorMessages - errorMessage
        errorStateFlow.update { it.copy(errorMessages) }
    }

    fun toggleHabitCompleteState(targetDate: LocalDate) {
        loadJob?.let {
            if (!it.isCompleted) {
                return@toggleHabitCompleteState
            }
        }

        loadJob =
            viewModelScope.launch {
                // If the shown month has no state for this date, the toggle is a no-op.
                val currentState = monthScheduleFlow.value.getDayState(targetDate) ?: return@launch
                val targetDateState = currentState.copy(isCompleted = !currentState.isCompleted)

                toggleDayComplete(targetDateState)
                // The percentage is reloaded after the toggle. Since the state is already
                // initialized, the old and new values choose the interaction.
                loadHabitCompletePercent(habitFlow.value.eventId)
            }
    }

    fun shareViewAsImage(
        shareTargetView: View,
        onImageFileUriCreated: (Uri) -> Unit,
    ) {
        // The bitmap matches the view's current measured size.
        val bitmap =
            Bitmap.createBitmap(
                shareTargetView.width,
                shareTargetView.height,
                Bitmap.Config.ARGB_8888,
            )

        val canvas = Canvas(bitmap)
        // The background colour is painted first and the view is drawn over it, so transparent
        // parts of the view come out in that colour rather than clear.
        canvas.drawColor(
            ContextCompat.getColor(
                shareTargetView.context,
                R.color.greenNeutralBackgroundDefault,
            ),
        )
        shareTargetView.draw(canvas)

        val sharedFileNamePair = mediaStoreRepository.prepareFile(createShareImageFileName())
        val sharedFileInfo = sharedFileNamePair.first
        // If prepareFile yields no Uri, the method returns without saving and without calling the
        // callback.
        val fileUri = sharedFileNamePair.second ?: return
        // The file is registered with the media store only when saveBitmap returns a file. The
        // callback below runs either way with the prepared Uri.
        BitmapUtils
            .saveBitmap(
                bitmap,
                Pair(sharedFileInfo, fileUri),
            )?.let { file ->
                mediaStoreRepository.registerFile(
                    file,
                    MimeUtils.getMimeTypeFromFileName(file.name),
                )
            }

        onImageFileUriCreated(fileUri)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel is cleared. Toggles in this class are written with
        // SyncType.PENDING.
        SyncManager.executeSyncExceptExternal()
    }

    // First day of the month to show; falls back to the habit's start month when the date lies outside the habit.
    private fun clampDateToHabit(date: LocalDate): LocalDate {
        val habit = habitFlow.value

        if (habit.startDate.isOnOrBefore(date) && date.isOnOrBefore(habit.repeatEndDate)) {
            return date.firstDayOfMonth()
        }

        return habit.startDate.firstDayOfMonth()
    }

    /**
     * Keeps targetDate when it lies within the start date and the repeat end date, inclusive at
     * both ends. Otherwise it selects the habit's start date.
     */
    private fun selectDate(targetDate: LocalDate) {
        val habit = habitFlow.value

        if (habit.startDate.isOnOrBefore(targetDate) && targetDate.isOnOrBefore(habit.repeatEndDate)) {
            selectedDateFlow.value = targetDate
        } else {
            selectedDateFlow.value = habit.startDate
        }
    }

    /**
     * A Success carrying a null habit is also treated as a failure, inside applyHabit.
     */
    private suspend fun loadHabit(eventId: Long) {
        val result = getHabit(eventId)

        when (result) {
            is Result.Success -> applyHabit(result.data)
            is Result.Error ->
                handleLoadError(
                    result.exception,
                    "Exception occurred when loading habit",
                    HabitReportState.LOAD_FAILED,
                )
        }
    }

    private suspend fun loadHabitCalendar() {
        val result = getHabitCalendar.getHabitCalendar()

        when (result) {
            is Result.Success -> applyHabitCalendar(result.data)
            is Result.Error ->
                handleLoadError(
                    result.exception,
                    "Exception occurred when loading habit calendar",
                    HabitReportState.LOAD_FAILED,
                )
        }
    }

    /**
     * Result.data is converted with toInt() before being stored, so any fractional part is
     * dropped. For example, 66.7 becomes 66.
     */
    private suspend fun loadHabitCompletePercent(eventId: Long) {
        val result = getHabitCompletePercent(eventId)

        when (result) {
            is Result.Success -> updateCompletePercent(result.data.toInt())
            is Result.Error ->
                handleLoadError(
                    result.exception,
                    "Exception occurred when update habit complete percent",
                    HabitReportState.LOAD_FAILED,
                )
        }
    }

    private suspend fun loadHabitMonthSchedule(
        eventId: Long,
        monthFirstDate: LocalDate,
    ) {
        // On error, monthScheduleFlow keeps the previous month, so the grid does not change.
        when (val result = getHabitMonthSchedule.getHabitMonthSchedule(eventId, monthFirstDate)) {
            is Result.Error ->
                handleLoadError(
                    result.exception,
                    "Exception occurred when load month schedule",
                    HabitReportState.LOAD_FAILED,
                )

            is Result.Success -> monthScheduleFlow.value = result.data
        }
    }

    /**
     * Guards paging. When the habit reports that it is not visible in the requested month, no load
     * happens and the displayed month stays the same.
     */
    private suspend fun reloadMonthIfInHabit(monthStartDate: LocalDate) {
        val habit = habitFlow.value
        if (!habit.isVisibleInMonth(monthStartDate)) {
            return
        }

        loadHabitMonthSchedule(habitFlow.value.eventId, monthStartDate)
    }

    /**
     * Logs a warning and sets the given state. Load failures pass LOAD_FAILED, and removal
     * failures pass LOADED.
     */
    private fun handleLoadError(
        e: Exception,
        logMessage: String,
        reportState: HabitReportState,
    ) {
        Timber.w(e, logMessage)
        setReportState(reportState)
    }

    private fun handleToggleError(error: Result.Error) {
        // Only the future-completion error reaches the user, as an appended toast message. Every
        // other error is just logged, and the report state and the month schedule are left
        // unchanged.
        if (with(UpdateHabitCompleteUseCase) { error.isFutureHabitCompletionError() }) {
            val errorMessages =
                errorStateFlow.value.errorMessages + UiText.StringResource(R.string.toast_habit_cannot_complete)
            errorStateFlow.update { it.copy(errorMessages) }
            return
        }

        Timber.w(error.exception, "Exception occurred when toggle completed state")
    }

    /**
     * Marks the state initialized on every update, so from the second update on, an interaction
     * can be chosen.
     */
    private fun updateCompletePercent(percentage: Int) {
        val state = completePercentFlow.value
        val interactionToShow = resolveInteraction(state, percentage)
        completePercentFlow.value = state.copy(completePercentage = percentage, isInitialized = true, interactionToShow = interactionToShow)
    }

    private fun resolveInteraction(
        state: HabitCompletePercentUiState,
        percentage: Int,
    ): HabitCompletePercentageInteraction =
        if (state.isInitialized) {
            HabitCompletePercentageInteraction.getInteractionToShow(state.completePercentage, percentage)
        } else {
            HabitCompletePercentageInteraction.NONE
        }

    /**
     * A missing habit fails the load. The reminder option is parsed only when the notification has
     * a non-empty scheduleTime, and otherwise stays null.
     */
    private fun applyHabit(habit: Habit?) {
        if (habit == null) {
            setReportState(HabitReportState.LOAD_FAILED)
            return
        }

        val scheduleTimeValue = habit.notification?.scheduleTime
        val reminderValue =
            if (scheduleTimeValue.isNullOrEmpty()) {
                null
            } else {
                reminderOptionValueManager.parseOptionValue(scheduleTimeValue, habit.isAllDay())
            }

        habitFlow.value = habit.copy(reminderOptionValue = reminderValue)
    }

    /**
     * A null calendar resource fails the load and leaves habitCalendar unassigned.
     */
    private fun applyHabitCalendar(calendarResource: CalendarResource?) {
        if (calendarResource != null) {
            habitCalendar = calendarResource
            return
        }
        setReportState(HabitReportState.LOAD_FAILED)
    }

    private suspend fun toggleDayComplete(habitDayState: HabitDayState) {
        // Keeps the habit's start time of day and replaces its date with the toggled day. Example:
        // a habit starting at 07:30, toggled on day 12, gives day 12 at 07:30.
        val completeDateTime =
            habitFlow.value.startZonedDateTime()
                .withLocalDate(habitDayState.asLocalDate())
                .let { DatetimeSupport.fromZonedDateTime(it) }
        // A habitDayEventId of -1 means the day has no separate event, so the habit's own eventId
        // is used instead.
        val scheduleId = habitDayState.habitDayEventId.takeIf { it != -1L } ?: habitFlow.value.eventId

        val result =
            updateComplete.update(
                eventId = scheduleId,
                isComplete = habitDayState.isCompleted,
                exceptionDateTime = completeDateTime,
                scheduleType = habitFlow.value.scheduleType,
                syncType = SyncType.PENDING,
            )

        when (result) {
            is Result.Success -> loadHabitMonthSchedule(habitFlow.value.eventId, monthScheduleFlow.value.targetMonthFirstDate)
            is Result.Error -> handleToggleError(result)
        }
    }

    private fun setReportState(habitReportState: HabitReportState) {
        reportStateFlow.value = habitReportState
    }

    private fun createShareImageFileName(): String {
        val dateTime = LocalDateTimeSupport.now()
        // "HH" is a 24-hour field. At 15:05:09 the time part is "15_05_09".
        return "${dateTime.formatWithPattern("yyyy_MM_dd_HH_mm_ss")}.png"
    }

    /**
     * On failure the state returns to LOADED, so the screen leaves REMOVING and the habit stays
     * shown. Only success sets REMOVED.
     */
    private suspend fun doRemoveHabit() {
        val result = removeHabit.removeHabit(habitFlow.value)
        when (result) {
            is Result.Error ->
                handleLoadError(
                    result.exception,
                    "Exception occurred when removing habit",
                    HabitReportState.LOADED,
                )

            is Result.Success -> setReportState(HabitReportState.REMOVED)
        }
    }

    /**
     * isInitialized separates the default 0 from a real loaded 0%, so resolveInteraction does not
     * compare against the placeholder value.
     */
    data class HabitCompletePercentUiState(
        val completePercentage: Int = 0,
        val isInitialized: Boolean = false,
        val interactionToShow: HabitCompletePercentageInteraction = HabitCompletePercentageInteraction.NONE,
    )
}
