/*
 * Keeps the editing state of a repeat-rule screen and turns UI events into new states through the
 * injected use cases. initialize builds the first RepeatLayoutState from an Event, and onEvent
 * sends each later event to a handler. Most handlers read the current layoutState, pass it to a
 * use case and write back only a successful result, so a failed call leaves the screen as it was.
 * Navigation and the final commit go out once through uiEvents, which the observer resets with
 * clearUiEvent. Type and cycle changes run in coroutines, and a newer request cancels the pending
 * one.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.domain.repeat.ToggleDayOptionUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.domain.repeat.RepeatUseCases
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEvent
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
internal class RepeatViewModel @Inject constructor(
    private val repeatUseCases: RepeatUseCases,
    private val repeatNdsSender: RepeatNdsSender,
) : ViewModel() {

    /**
     * Shared by all type changes; the switch to no repetition cancels it without launching a
     * replacement.
     */
    private var changeTypeJob: Job? = null
    /**
     * Holds the pending cycle update so a newer cycle input can cancel it.
     */
    private var cycleChangeJob: Job? = null

    /**
     * Null until initialize produces a state; every handler returns early while it is null.
     */
    val layoutState = MutableLiveData<RepeatLayoutState?>()
    /**
     * One-shot events. A delivered event stays here until clearUiEvent resets it to null.
     */
    val uiEvents = MutableLiveData<UiEvent?>()

    /**
     * Sends the save event only when editState is SAVED, which only saveRepeatLayout sets; any
     * other state counts as leaving with back.
     */
    fun confirmOrCancelEdit() {
        if (layoutState.value?.editState == RepeatLayoutEditState.SAVED) {
            repeatNdsSender.onSaveClicked()
        } else {
            repeatNdsSender.onBackClicked()
        }
    }

    /**
     * Runs synchronously. With no state the use case is never called, and a failed result keeps
     * the previous state.
     */
    fun changeRepeatEndOption(repeatEndOption: RepeatEndOption) {
        val result = repeatUseCases.changeRepeatEndOption.changeRepeatEndOption(
            repeatEndOption = repeatEndOption,
            prevRepeatLayoutState = layoutState.value ?: return,
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    /**
     * Call this after handling an event so that a new observer does not receive it again.
     */
    fun clearUiEvent() {
        uiEvents.value = null
    }

    /**
     * Captures the event fields before launching, so the coroutine works on those values and not
     * on later changes to the event.
     */
    fun initialize(uiColor: UiColor, event: Event) {
        val isLunar = !event.isSolar
        val repeatCompositionType = event.repeatCompositionType
        val repetitionModel = event.repetition
        val rrule = repetitionModel?.rrule
        val startDatetime = event.start
        val repeatEndDatetime = event.repeatEndDatetime

        viewModelScope.launch {
            // Composition type NONE, a missing repetition or a missing rrule all count as no
            // repetition. The `!!` on start and repeat-end throws if either is null, on this path
            // and on the rule path.
            if (repeatCompositionType == RepeatCompositionType.NONE || repetitionModel == null || rrule == null) {
                initializeRepeatNone(
                    isLunar = isLunar,
                    uiColor = uiColor,
                    startDatetime = startDatetime!!,
                    repeatEndDatetime = repeatEndDatetime!!,
                )
                return@launch
            }

            // isDailyOption takes the anniversary flag of the event.
            val createdRepetitionModel = RepetitionUiModelConverter.createForEvent(
                rruleValue = rrule,
                modelId = event.eventId,
                isDailyOption = event.isAnniversary,
                start = event.start
            )

            // Yearly and monthly share one initializer. Every other type, DAILY included, is built
            // by the weekly initializer.
            val result = when (createdRepetitionModel.repeatType) {
                RepeatType.YEARLY, RepeatType.MONTHLY -> {
                    repeatUseCases.initRepeatTypeToMonthlyOrYearly.invokeMonthlyOrYearly(
                        color = uiColor,
                        repeatModel = createdRepetitionModel,
                        isLunarCalendar = isLunar,
                        startDatetime = startDatetime!!,
                        endDatetime = repeatEndDatetime!!,
                    )
                }

                else -> {
                    repeatUseCases.initRepeatTypeToWeekly.initToWeekly(
                        color = uiColor,
                        repeatModel = createdRepetitionModel,
                        isLunarCalendar = isLunar,
                        startDatetime = startDatetime!!,
                        endDatetime = repeatEndDatetime!!,
                    )
                }
            }
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    /**
     * Some branches both change state and report a tracking call; the order inside each branch
     * matters.
     */
    fun onEvent(event: RepeatLayoutEvent) {
        when (event) {
            is RepeatLayoutEvent.UpButtonClick -> {
                navigateUp()
            }

            is RepeatLayoutEvent.SaveButtonClick -> {
                // SAVED is set before the commit so that confirmOrCancelEdit later reports a save.
                // LiveData delivers each assignment to active observers at once, so they see
                // CommitEditedRepeat before NavigateUp.
                saveRepeatLayout()
                emitCommitEvent()
                navigateUp()
            }

            is RepeatLayoutEvent.ChangeRepeatType -> {
                changeRepeatType(repeatType = event.repeatType)
                // Reported even when changeRepeatType returns early because the type did not
                // change.
                repeatNdsSender.onRepeatTypeSelected(event.repeatType)
            }

            is RepeatLayoutEvent.ChangeRepeatCycle -> {
                changeRepeatCycle(cycle = event.cycle)
            }

            is RepeatLayoutEvent.ToggleWeekDays -> {
                toggleWeekDays()
            }

            is RepeatLayoutEvent.ToggleDayOption -> {
                toggleDayOption(dayType = event.day)
            }

            is RepeatLayoutEvent.SelectRepeatListOption -> {
                selectRepeatListOption(option = event.optionKey)
                // Runs after the selection and reads the isLunar flag from the state at that
                // moment.
                notifyListOptionSelected(event.optionKey)
            }

            is RepeatLayoutEvent.RepeatEndClick -> {
                showRepeatEndScreen()
                // The screen change goes out through uiEvents; only the tracking call happens
                // here.
                repeatNdsSender.onRepeatEndClicked()
            }

            is RepeatLayoutEvent.ActivateRepeatCycleEdit -> {
                activateRepeatCycleEdit()
            }

            is RepeatLayoutEvent.ShownErrorMessage -> {
                // The IDs come from the UI after it has displayed them.
                updateShownErrors(errors = event.errorMessages)
            }
        }
    }

    private fun navigateUp() {
        uiEvents.value = UiEvent.NavigateUp
    }

    private fun showRepeatEndScreen() {
        uiEvents.value = UiEvent.ShowRepeatEndScreen
    }

    /**
     * Reports a lunar yearly click only for a lunar state and an option key other than
     * MONTH_BY_STANDARD_DATE.
     */
    private fun notifyListOptionSelected(listOption: String) {
        val currentState = layoutState.value ?: return
        if (currentState.isLunar && listOption != MONTH_BY_STANDARD_DATE) {
            repeatNdsSender.onYearlyLunarClicked()
        }
    }

    private fun toggleDayOption(dayType: RepeatDayType) {
        val result = repeatUseCases.toggleDayOption.invokeSafely(
            ToggleDayOptionUseCase.Parameters(layoutState.value ?: return, dayType)
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    private fun toggleWeekDays() {
        val result = repeatUseCases.toggleWeekDaysClickState.invokeSafely(
            layoutState.value ?: return
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    private fun selectRepeatListOption(option: String) {
        val result = repeatUseCases.selectRepeatListOption.selectOption(
            prevRepeatLayoutState = layoutState.value ?: return,
            selectedOptionKey = option
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    private fun activateRepeatCycleEdit() {
        // The guard avoids posting an identical copy that would wake observers for nothing.
        if (layoutState.value?.isRepeatCycleActivated == true) return
        layoutState.value = layoutState.value?.copy(isRepeatCycleActivated = true)
    }

    private fun changeRepeatCycle(cycle: String) {
        // Rapid cycle input cancels the older update, so a slow stale result cannot replace the
        // newer one.
        cycleChangeJob?.cancel()
        cycleChangeJob = viewModelScope.launch {
            // Reads the state when the coroutine runs, not when the event arrived.
            val previousState = layoutState.value ?: return@launch
            val result = repeatUseCases.changeRepeatCycle.changeRepeatCycle(
                prevRepeatLayoutState = previousState,
                cycleString = cycle
            )
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    private fun saveRepeatLayout() {
        // Only editState changes; the rule and end option stay as they are.
        layoutState.value = layoutState.value?.copy(editState = RepeatLayoutEditState.SAVED)
    }

    private fun changeRepeatType(repeatType: RepeatType?) {
        // Compares with the type in the current repetition model. A null request while no model
        // exists is null == null, so nothing happens.
        if (isSameRepeatType(repeatType = repeatType)) return

        when (repeatType) {
            null -> {
                changeRepeatTypeToNone()
            }

            RepeatType.DAILY -> {
                changeRepeatTypeToDaily()
            }

            RepeatType.WEEKLY -> {
                changeRepeatTypeToWeekly()
            }

            RepeatType.MONTHLY -> {
                changeRepeatTypeToMonthly()
            }

            RepeatType.YEARLY -> {
                changeRepeatTypeToYearly()
            }

            else -> Unit
        }
    }

    private fun changeRepeatTypeToDaily() {
        changeTypeJob?.cancel()
        changeTypeJob = viewModelScope.launch {
            val previousState = layoutState.value ?: return@launch
            val result = repeatUseCases.changeRepeatTypeToDaily(previousState)
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    private fun changeRepeatTypeToMonthly() {
        changeTypeJob?.cancel()
        changeTypeJob = viewModelScope.launch {
            val previousState = layoutState.value ?: return@launch
            val result = repeatUseCases.changeRepeatTypeToMonthly(previousState)
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    /**
     * Runs synchronously, but it still cancels a pending type change so that a late result cannot
     * bring back a repetition.
     */
    private fun changeRepeatTypeToNone() {
        changeTypeJob?.cancel()
        val result = repeatUseCases.changeRepeatTypeToNone.invokeSafely(
            layoutState.value ?: return
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    private fun changeRepeatTypeToWeekly() {
        changeTypeJob?.cancel()
        changeTypeJob = viewModelScope.launch {
            val previousState = layoutState.value ?: return@launch
            val result = repeatUseCases.changeRepeatTypeToWeekly(previousState)
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    private fun changeRepeatTypeToYearly() {
        changeTypeJob?.cancel()
        changeTypeJob = viewModelScope.launch {
            val previousState = layoutState.value ?: return@launch
            val result = repeatUseCases.changeRepeatTypeToYearly(previousState)
            result.getOrNull()?.let { layoutState.value = it }
        }
    }

    /**
     * Example: errorMessages [1, 2, 3] and shown [2] give [1, 3]. IDs that are not in the list are
     * ignored.
     */
    private fun updateShownErrors(errors: List<Int>) {
        val previousErrors = layoutState.value?.errorMessages.orEmpty()
        // Shown errors are dropped, so each shows once.
        layoutState.value = layoutState.value?.copy(errorMessages = previousErrors - errors.toSet())
    }

    /**
     * For a solar event it builds the state directly with RepeatEndOption.None and does not use
     * repeatEndDatetime. For a lunar event it asks the lunar initializer, and a failure leaves
     * layoutState null.
     */
    private suspend fun initializeRepeatNone(
        isLunar: Boolean,
        uiColor: UiColor,
        startDatetime: Datetime,
        repeatEndDatetime: Datetime,
    ) {
        if (isLunar.not()) {
            layoutState.value = RepeatLayoutState(
                uiColor = uiColor,
                isLunar = isLunar,
                repeatStartDatetime = startDatetime,
                repeatEndOption = RepeatEndOption.None,
            )
            return
        }

        val result = repeatUseCases.initRepeatTypeToLunar.getRepeatLayoutState(
            uiColor = uiColor,
            repeatStartDatetime = startDatetime,
            repeatEndDatetime = repeatEndDatetime,
        )
        result.getOrNull()?.let { layoutState.value = it }
    }

    /**
     * A null repeatType stands for no repetition and matches a state without a repetition model.
     */
    private fun isSameRepeatType(repeatType: RepeatType?): Boolean {
        val currentRepeatType = currentRepetitionModel?.repeatType
        return currentRepeatType == repeatType
    }

    /**
     * Null both before initialization and while no repetition is selected.
     */
    private val currentRepetitionModel: RepetitionUiModel?
        get() = layoutState.value?.repetitionUiModel

    /**
     * The repetition model may be null, which commits no repetition. Nothing is emitted when the
     * state or its end option is missing.
     */
    private fun emitCommitEvent() {
        val repetitionModel = currentRepetitionModel
        val repeatEndOption = layoutState.value?.repeatEndOption ?: return
        uiEvents.value = UiEvent.CommitEditedRepeat(repetitionModel, repeatEndOption)
    }

    /**
     * Events consumed once by the screen, as opposed to the persistent layoutState.
     */
    sealed class UiEvent {
        data class CommitEditedRepeat(
            val repeatUiModel: RepetitionUiModel?,
            val repeatEndOption: RepeatEndOption,
        ) : UiEvent()

        object NavigateUp : UiEvent()

        object ShowRepeatEndScreen : UiEvent()
    }

    companion object {
        /**
         * The one list option key for which notifyListOptionSelected skips the lunar yearly
         * report.
         */
        private const val MONTH_BY_STANDARD_DATE = "-1:-1:-1"
    }
}
