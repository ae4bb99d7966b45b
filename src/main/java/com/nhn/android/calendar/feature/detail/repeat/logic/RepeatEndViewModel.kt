/*
 * Drives the screen where the user picks how a repeating event ends: no end, after a count, or at
 * a date. `initialize` stores the start date, repeat type and lunar flag and sets up the first
 * state. After that, `onEvent` turns each UI event into a new state copy in `stateLiveData`, and
 * count changes and default end dates are worked out asynchronously by use cases. Navigation and
 * commit signals go out through `eventLiveData` and are reset with `clearUiEvent`, while
 * `trackEditCompletion` reports a save or a back action based on the last edit state.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.domain.repeat.RepeatEndUseCases
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndLayoutEvent
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.lunar.toDatetime
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RepeatEndViewModel @Inject internal constructor(
    private val repeatEndUseCases: RepeatEndUseCases,
    private val repeatEndNdsSender: RepeatEndNdsSender,
) : ViewModel() {

    /**
     * Set only by `initialize`, and needed later to pick lunar or solar conversion and to bound
     * the end date.
     */
    private var isLunar = false
    private var repeatStartDatetime: Datetime? = null
    private var repeatType: RepeatType? = null
    /**
     * Holds only the coroutine fetching a default end date, so a later switch to none or count can
     * cancel it before it overwrites the newer choice.
     */
    private var endTypeJob: Job? = null
    private var countChangeJob: Job? = null
    /**
     * Upper bound used by `clampToRange`.
     */
    private val maxDatetime = SupportDateTime.maxDateTime
    val stateLiveData = MutableLiveData<RepeatEndLayoutState>()
    val eventLiveData = MutableLiveData<UiEvent?>()

    /**
     * Must run after any save, because it reads the `SAVED` state that `markSaved` writes, and any
     * other state counts as backing out.
     */
    fun trackEditCompletion() {
        val isSaved = stateLiveData.value?.editState == RepeatEndLayoutEditState.SAVED
        if (isSaved) {
            repeatEndNdsSender.onSaveClicked()
        } else {
            repeatEndNdsSender.onBackClicked()
        }
    }

    /**
     * `LiveData` hands its last value to every new observer, so resetting to null after handling
     * stops a navigate or commit event from firing twice.
     */
    fun clearUiEvent() {
        eventLiveData.value = null
    }

    fun initialize(
        uiColor: UiColor,
        repeatType: RepeatType?,
        repeatStartDatetime: Datetime,
        repeatEndOption: RepeatEndOption,
        isLunar: Boolean,
    ) {
        this.isLunar = isLunar
        this.repeatStartDatetime = repeatStartDatetime
        this.repeatType = repeatType
        stateLiveData.value = RepeatEndLayoutState(
            uiColor = uiColor,
            repeatEndOption = repeatEndOption,
        )
    }

    fun onEvent(event: RepeatEndLayoutEvent) {
        when (event) {
            RepeatEndLayoutEvent.UpButtonClick -> {
                navigateUp()
            }
            // The order matters: the state is marked saved before the option is sent, and
            // navigation is emitted last.
            RepeatEndLayoutEvent.SaveButtonClick -> {
                markSaved()
                commitEdit()
                navigateUp()
            }
            RepeatEndLayoutEvent.ChangeRepeatEndTypeToNone -> {
                changeToNoEnd()
            }
            RepeatEndLayoutEvent.ChangeRepeatEndTypeToDate -> {
                changeToDateEnd()
                repeatEndNdsSender.onRepeatUntilClicked()
            }
            RepeatEndLayoutEvent.ChangeRepeatEndTypeToCount -> {
                changeToCountEnd()
                repeatEndNdsSender.onRepeatCountClicked()
            }
            is RepeatEndLayoutEvent.ChangeRepeatEndDate -> {
                changeRepeatEndDate(event)
            }
            is RepeatEndLayoutEvent.ChangeRepeatCount -> {
                changeRepeatCount(event.count)
            }
            RepeatEndLayoutEvent.ActivateRepeatEndCountEdit -> {
                activateCountEdit()
            }
            is RepeatEndLayoutEvent.ShownErrorMessage -> {
                dismissErrorMessage(event.id)
            }
        }
    }

    private fun navigateUp() {
        eventLiveData.value = UiEvent.NavigateUp
    }

    private fun activateCountEdit() {
        // Leaves the state alone when edit mode is already on, so observers get no identical
        // update.
        if (stateLiveData.value?.isRepeatEndCountEditActivated == true) return
        stateLiveData.value = stateLiveData.value?.copy(isRepeatEndCountEditActivated = true)
    }

    private fun changeRepeatCount(count: String) {
        // Only the latest count input should win, so any earlier calculation still running is
        // cancelled before its result can replace newer state.
        countChangeJob?.cancel()
        countChangeJob = viewModelScope.launch {
            // When there is no state yet, the coroutine just returns, and an error result leaves
            // the current state unchanged.
            when (val result = repeatEndUseCases.changeRepeatCount.changeRepeatCount(
                count,
                stateLiveData.value ?: return@launch,
            )) {
                is Result.Error -> Unit
                is Result.Success -> {
                    stateLiveData.value = result.data
                }
            }
        }
    }

    private fun changeRepeatEndDate(date: RepeatEndLayoutEvent.ChangeRepeatEndDate) {
        // Lunar input ignores hour and minute and keeps the leap flag, then converts to a solar
        // `Datetime` before clamping.
        val calculatedDatetime = if (isLunar) {
            LunarDatetime(
                date.year,
                date.month,
                date.day,
                date.isLeap,
            ).toDatetime()
        } else {
            Datetime(
                date.year,
                date.month - 1,
                date.day,
                date.hour,
                date.minute,
            )
        }.clampToRange()
        // The clamped date is stored as an end option, which for a lunar event may become `None`
        // if conversion back fails.
        stateLiveData.value = stateLiveData.value?.copy(
            editState = RepeatEndLayoutEditState.EDITED,
            repeatEndOption = createEndOption(isLunar, calculatedDatetime),
        )
    }

    private fun markSaved() {
        stateLiveData.value = stateLiveData.value?.copy(
            editState = RepeatEndLayoutEditState.SAVED,
        )
    }

    private fun changeToCountEnd() {
        endTypeJob?.cancel()
        // Switching to count always restarts at `defaultRepeatCount` (10), no matter what count
        // was shown before.
        stateLiveData.value = stateLiveData.value?.copy(
            editState = RepeatEndLayoutEditState.EDITED,
            repeatEndOption = RepeatEndOption.CountEndOption(defaultRepeatCount),
        )
    }

    private fun changeToDateEnd() {
        endTypeJob?.cancel()
        endTypeJob = viewModelScope.launch {
            // Returns without change if `initialize` has not supplied a start date, and an error
            // result also keeps the current option.
            when (val result = repeatEndUseCases.getDefaultRepeatEndDatetime.getDefaultRepeatEndDatetime(
                repeatType,
                repeatStartDatetime ?: return@launch,
                isLunar,
            )) {
                is Result.Success -> {
                    stateLiveData.value = stateLiveData.value?.copy(
                        editState = RepeatEndLayoutEditState.EDITED,
                        repeatEndOption = createEndOption(
                            isLunar,
                            result.data,
                        ),
                    )
                }
                is Result.Error -> {
                    // Do nothing
                }
            }
        }
    }

    private fun changeToNoEnd() {
        endTypeJob?.cancel()
        stateLiveData.value = stateLiveData.value?.copy(
            editState = RepeatEndLayoutEditState.EDITED,
            repeatEndOption = RepeatEndOption.None,
        )
    }

    // Keeps the date between the repeat start and the supported maximum
    private fun Datetime.clampToRange(): Datetime {
        return this.clone()
            .apply {
                // The maximum is checked first, so a date past it is pulled down to it, and only
                // dates within it are then checked against the start.
                if (isAfter(maxDatetime, true)) {
                    withMillisOf(maxDatetime)
                } else if (isBefore(repeatStartDatetime, true)) {
                    withMillisOf(repeatStartDatetime)
                }
            }
    }

    private fun dismissErrorMessage(@StringRes messageId: Int) {
        // A missing state gives an empty collection here, and the copy below stays null, so
        // nothing is written.
        val errorMessages = stateLiveData.value?.errorMessages.orEmpty()
        stateLiveData.value = stateLiveData.value?.copy(
            errorMessages = errorMessages - messageId,
        )
    }

    private fun createEndOption(isLunar: Boolean, datetime: Datetime): RepeatEndOption {
        return if (isLunar) {
            // When the date has no lunar form, the option falls back to `None` instead of failing.
            val lunarDatetime = datetime.toLunarDatetime() ?: return RepeatEndOption.None
            RepeatEndOption.LunarDateEndOption(lunarDatetime)
        } else {
            RepeatEndOption.SolarDateEndOption(datetime)
        }
    }

    private fun commitEdit() {
        // Nothing is emitted if no state exists, so a save without `initialize` only navigates up.
        eventLiveData.value = UiEvent.CommitEditedRepeatEndOption(
            stateLiveData.value?.repeatEndOption ?: return,
        )
    }

    sealed class UiEvent {
        object NavigateUp : UiEvent()
        data class CommitEditedRepeatEndOption(
            val repeatEndOption: RepeatEndOption,
        ) : UiEvent()
    }

    companion object {
        /**
         * Count shown whenever the end type changes to count.
         */
        const val defaultRepeatCount = 10
    }
}
