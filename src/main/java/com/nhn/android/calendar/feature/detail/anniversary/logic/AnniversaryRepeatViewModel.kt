/*
 * Drives the anniversary repeat editor: initialize seeds uiState and records the repeat start
 * date, and each later action replaces uiState with an updated copy. The until action toggles:
 * when the end-date row is visible and selected it reopens the picker state, otherwise it selects
 * a date, asking GetUntilUseCase for one when none is set. Dates coming from the picker are
 * clamped between the start date and the supported maximum. saveData merges the chosen repeat and
 * end date into the caller's data and publishes it through repeatData.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.domain.repeat.GetUntilUseCase
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import com.nhn.android.calendar.feature.detail.date.ui.DateTimePickerChangeRawData
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatEndDateTextProvider
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject

@HiltViewModel
class AnniversaryRepeatViewModel @Inject constructor(
    private val getUntil: GetUntilUseCase
) : ViewModel() {

    /**
     * Upper bound for picked end dates; any later pick is clamped to this value.
     */
    private val maxDate = SupportDateTime.maxDateTime.toLocalDate3()

    /**
     * Only initialize assigns this, so pickerChanged before initialize can throw when the clamp
     * reads it.
     */
    private lateinit var repeatStartDate: LocalDate

    internal val repeatData = MutableLiveData<AnniversaryRepeatData>()

    val uiState = MutableLiveData(AnniversaryRepeatUiState())

    /**
     * Falls back to YEARLY only when uiState holds null, which matches the state's default.
     */
    private val repeat get() = uiState.value?.anniversaryRepeat ?: AnniversaryRepeat.YEARLY

    /**
     * A null date gives an empty label; any other date is formatted with the application context
     * and the lunar flag.
     */
    private fun LocalDate?.updateUntilLabel(isLunar: Boolean): String =
        if (this == null) "" else RepeatEndDateTextProvider.formatEndDate(
            ContextLocator.getApplicationContext(),
            this,
            isLunar
        )

    /**
     * True only when the row is both shown and selected, which is the state selectUntilDate leaves
     * behind.
     */
    private val isUntilEditable get() = uiState.value?.let { it.isUntilVisible && it.isUntilSelected } ?: false

    /**
     * Keeps the row visible but deselects it, so the next until() call goes back to
     * selectUntilDate.
     */
    private fun showUntilDatePicker() {
        val value = uiState.value ?: return
        uiState.value = value.copy(
            isUntilSelected = false,
            needToPickerSetup = false,
            isUntilVisible = true
        )
    }

    // Keeps the date between the repeat start date and the latest supported date.
    private fun LocalDate.dateLimitCheck() =
        when {
            isAfter(maxDate) -> maxDate
            isBefore(repeatStartDate) -> repeatStartDate
            else -> this
        }

    /**
     * Hides the row and drops the date, so a later saveData stores a null until.
     */
    fun clearUntilText() {
        uiState.value = uiState.value?.copy(
            isUntilVisible = false,
            isUntilSelected = false,
            until = null,
            untilText = ""
        )
    }

    /**
     * Rebuilds the state from the argument, so every other field returns to its default, and
     * visibility follows whether until is set.
     */
    internal fun initialize(argument: AnniversaryRepeatArgument) {
        repeatStartDate = argument.startDate
        uiState.value = AnniversaryRepeatUiState(
            anniversaryRepeat = argument.anniversaryRepeat,
            until = argument.until,
            untilText = argument.until.updateUntilLabel(argument.isLunar),
            isLunar = argument.isLunar,
            startDate = argument.startDate
        )
    }

    internal fun saveData(currentData: AnniversaryRepeatData) {
        repeatData.value = currentData.copy(
            anniversaryRepeat = repeat,
            until = uiState.value?.until
        )
    }

    fun until() = if (isUntilEditable) showUntilDatePicker() else selectUntilDate()

    fun repeat(anniversaryRepeat: AnniversaryRepeat) {
        uiState.value = uiState.value?.copy(anniversaryRepeat = anniversaryRepeat)
    }

    fun pickerChanged(pickerRawData: DateTimePickerChangeRawData) {
        uiState.value?.run {
            // The picker data is converted using the current lunar flag before it is clamped.
            pickerRawData.toLocalDate(isLunar).run {
                dateLimitCheck().let {
                    uiState.value = copy(
                        until = it,
                        untilText = it.updateUntilLabel(isLunar),
                        needToPickerSetup = !this.isEqual(it)
                    )
                }
            }
        }
    }

    fun selectUntilDate() {
        uiState.value?.run {
            (
                until ?: getUntil.invokeSafely(startDate to this@AnniversaryRepeatViewModel.repeat).getOrNull()
                ).let {
                uiState.value = copy(
                    until = it,
                    untilText = it.updateUntilLabel(isLunar),
                    isUntilSelected = true,
                    needToPickerSetup = true,
                    isUntilVisible = true
                )
            }
        }
    }
}
