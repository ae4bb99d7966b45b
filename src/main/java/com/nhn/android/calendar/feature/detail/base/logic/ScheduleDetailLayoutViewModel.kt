/*
 * Keeps one LiveData per section of a schedule detail screen and fills each section from a
 * ScheduleUiData. bindSchedule converts the item section by section. Some sections are written
 * only when their conversion is non-null, and others are overwritten outright. Place, memo,
 * invitee, repeat, anniversary repeat and complete go through helpers that carry over a visibility
 * already shown. applyAnniversaryMode later rewrites only the states that already hold a value,
 * switching between the anniversary and normal layouts, so it changes nothing in a section that
 * has not been bound yet.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.invitee.IsHideInviteeViewUseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.feature.detail.anniversary.ui.AnniversaryUiState
import com.nhn.android.calendar.feature.detail.anniversary.ui.toAnniversaryUiState
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatViewUiState
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.toRepeatViewUiState
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarUiState
import com.nhn.android.calendar.feature.detail.calendar.ui.toCalendarUiState
import com.nhn.android.calendar.feature.detail.color.ui.ColorUiState
import com.nhn.android.calendar.feature.detail.color.ui.toColorUiState
import com.nhn.android.calendar.feature.detail.complete.ui.CompleteUiState
import com.nhn.android.calendar.feature.detail.complete.ui.toCompleteUiState
import com.nhn.android.calendar.feature.detail.content.ui.ContentUiState
import com.nhn.android.calendar.feature.detail.content.ui.toContentUiState
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeUiState
import com.nhn.android.calendar.feature.detail.date.ui.toUiState
import com.nhn.android.calendar.feature.detail.dday.ui.DDayUiState
import com.nhn.android.calendar.feature.detail.dday.ui.toDDayUiState
import com.nhn.android.calendar.feature.detail.file.ui.FileUiState
import com.nhn.android.calendar.feature.detail.file.ui.toFileUiState
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeUiState
import com.nhn.android.calendar.feature.detail.invitee.ui.createInviteeUiState
import com.nhn.android.calendar.feature.detail.link.ui.LinkUiState
import com.nhn.android.calendar.feature.detail.link.ui.toLinkUiState
import com.nhn.android.calendar.feature.detail.memo.ui.MemoUiState
import com.nhn.android.calendar.feature.detail.memo.ui.toMemoUiState
import com.nhn.android.calendar.feature.detail.modifier.ui.ModifierUiState
import com.nhn.android.calendar.feature.detail.modifier.ui.toModifierUiState
import com.nhn.android.calendar.feature.detail.place.ui.PlaceUiState
import com.nhn.android.calendar.feature.detail.place.ui.toPlaceUiState
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderUiState
import com.nhn.android.calendar.feature.detail.reminder.ui.toReminderUiState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatUiState
import com.nhn.android.calendar.feature.detail.repeat.ui.toRepeatUiState
import com.nhn.android.calendar.feature.detail.reservation.ui.ReservationEventTemplateUiState
import com.nhn.android.calendar.feature.detail.reservation.ui.createUiState
import com.nhn.android.calendar.feature.detail.respond.ui.RespondInviteeUiState
import com.nhn.android.calendar.feature.detail.respond.ui.toRespondInviteeUiState
import com.nhn.android.calendar.feature.detail.sports.ui.SportsEventTemplateUiState
import com.nhn.android.calendar.feature.detail.sticker.ui.StickerUiState
import com.nhn.android.calendar.feature.detail.sticker.ui.toStickerUiState

@StabilityInferred(parameters = 0)
internal class ScheduleDetailLayoutViewModel : ViewModel() {
    /**
     * Every state starts empty. bindSchedule fills them, and applyAnniversaryMode only edits those
     * that already hold a value.
     */
    val contentState: MutableLiveData<ContentUiState> = MutableLiveData()
    val stickerState: MutableLiveData<StickerUiState> = MutableLiveData()
    val dateTimeState: MutableLiveData<DateTimeUiState> = MutableLiveData()
    val placeState: MutableLiveData<PlaceUiState> = MutableLiveData()
    val fileState: MutableLiveData<FileUiState> = MutableLiveData()
    val colorState: MutableLiveData<ColorUiState> = MutableLiveData()
    val calendarState: MutableLiveData<CalendarUiState> = MutableLiveData()
    val reminderState: MutableLiveData<ReminderUiState> = MutableLiveData()
    val repeatState: MutableLiveData<RepeatUiState> = MutableLiveData()
    val respondInviteeState: MutableLiveData<RespondInviteeUiState> = MutableLiveData()
    val memoState: MutableLiveData<MemoUiState> = MutableLiveData()
    val linkState: MutableLiveData<LinkUiState> = MutableLiveData()
    val inviteeState: MutableLiveData<InviteeUiState> = MutableLiveData()
    val anniversaryState: MutableLiveData<AnniversaryUiState> = MutableLiveData()
    val dDayState: MutableLiveData<DDayUiState> = MutableLiveData()
    val anniversaryRepeatState: MutableLiveData<AnniversaryRepeatViewUiState> = MutableLiveData()
    val completeState: MutableLiveData<CompleteUiState> = MutableLiveData()
    val modifierState: MutableLiveData<ModifierUiState> = MutableLiveData()
    val reservationEventTemplateState: MutableLiveData<ReservationEventTemplateUiState> = MutableLiveData()
    val sportsEventTemplateState: MutableLiveData<SportsEventTemplateUiState> = MutableLiveData()

    /**
     * Decides whether the invitee section is writable, in both updateInvitee and
     * applyAnniversaryMode; its result is read through getOrNull, so a failed check yields null
     * and each caller falls back in its own way.
     */
    private val hideInviteeViewUseCase: IsHideInviteeViewUseCase = IsHideInviteeViewUseCase()

    // Each update keeps the visibility of an already shown state.
    private fun updateAnniversaryRepeat(item: ScheduleUiData) {
        // The conversion is not null-checked here, so every bind writes this state; on the first
        // bind nothing is carried over.
        anniversaryRepeatState.value.let { anniversaryRepeatState ->
            item.toRepeatViewUiState()
                .run {
                    if (anniversaryRepeatState != null) copy(isVisible = anniversaryRepeatState.isVisible) else this
                }
        }.also {
            anniversaryRepeatState.value = it
        }
    }

    private fun updateComplete(item: ScheduleUiData) {
        completeState.value.let { completeState ->
            (item.toCompleteUiState() ?: return)
                .run {
                    // The positional copy keeps every new value except the fifth argument, where
                    // the previous state's isVisible is passed; a null conversion returns early
                    // and leaves the old state in place.
                    if (completeState != null) copy(isChecked, isWrite, isEnabled, isTextEnabled, completeState.isVisible, colorId) else this
                }
        }
            .also {
                completeState.value = it
            }
    }

    private fun updateInvitee(item: ScheduleUiData) {
        inviteeState.value.let { value ->
            (item.createInviteeUiState() ?: return)
                .run {
                    // With no previous state the new one is used unchanged, so its own write flag
                    // stands on the first bind.
                    if (value == null) {
                        this
                    } else {
                        // On later binds isWrite is recomputed: a hide result of true gives false,
                        // false gives true, and a failed check falls back to the new state's
                        // isWriteMode; a sports-only item then forces false. For example, a check
                        // returning false on a non-sports item gives isWrite true.
                        copy(
                            isWrite = (
                                hideInviteeViewUseCase.isHideInviteeView(
                                    authority = item.scheduleAuthority,
                                    inviteeList = item.invitees,
                                    isAnniversary = item.isAnniversary,
                                )
                                    .getOrNull()
                                    ?.not() ?: this.isWriteMode
                                ) && !item.isSportsOnly,
                        )
                    }
                }
        }
            .let { inviteeState.value = it }
    }

    private fun updateMemo(item: ScheduleUiData) {
        // toMemoUiState is not null-checked, so the memo state is written on every bind.
        memoState.value.let { memoState ->
            item.toMemoUiState()
                .run {
                    if (memoState != null) copy(isVisible = memoState.isVisible) else this
                }
        }
            .also {
                this.memoState.value = it
            }
    }

    private fun updatePlace(item: ScheduleUiData) {
        // A null conversion returns from updatePlace and keeps the previous place state; the
        // shared flag of the item's calendar is passed into the conversion.
        placeState.value.let { placeState ->
            (item.toPlaceUiState(item.calendarInfo.isShared) ?: return)
                .run {
                    if (placeState != null) copy(isVisible = placeState.isVisible) else this
                }
        }
            .also {
                this.placeState.value = it
            }
    }

    private fun updateRepeat(item: ScheduleUiData) {
        // As with place, a null conversion leaves the previous repeat state untouched.
        repeatState.value.let { repeatState ->
            (item.toRepeatUiState() ?: return)
                .run {
                    if (repeatState != null) copy(isVisible = repeatState.isVisible) else this
                }
        }
            .also {
                this.repeatState.value = it
            }
    }

    /**
     * bindSchedule does not touch this state, so it changes here only when a caller passes the
     * Context needed to build it.
     */
    fun setReservationTemplate(
        item: ScheduleUiData,
        context: Context,
    ) {
        reservationEventTemplateState.value = item.createUiState(context)
    }

    /**
     * Conversions in this first group that return null are skipped, so the previous value of that
     * section stays on screen.
     */
    fun bindSchedule(item: ScheduleUiData) {
        item.toContentUiState()
            ?.also { contentState.value = it }
        item.toStickerUiState()
            ?.also { stickerState.value = it }
        // The date-time conversion also receives the current date-time state, so the new state can
        // be built from what is already shown.
        item.toUiState(dateTimeState.value)
            ?.also { dateTimeState.value = it }
        item.toFileUiState()
            ?.also { fileState.value = it }
        item.toColorUiState()
            ?.also { colorState.value = it }
        item.toCalendarUiState()
            ?.also { calendarState.value = it }
        item.toReminderUiState()
            ?.also { reminderState.value = it }
        item.toDDayUiState()
            ?.also { dDayState.value = it }
        // These results are assigned without a null check and replace whatever the state held.
        respondInviteeState.value = item.toRespondInviteeUiState()
        anniversaryState.value = item.toAnniversaryUiState()
        modifierState.value = item.toModifierUiState()
        sportsEventTemplateState.value = SportsEventTemplateUiState.toUiState(item)

        linkState.value = item.toLinkUiState()

        // Each helper reads only its own previous state, so their order does not affect one
        // another.
        updatePlace(item)
        updateMemo(item)
        updateInvitee(item)
        updateRepeat(item)
        updateAnniversaryRepeat(item)
        updateComplete(item)
    }

    /**
     * Switches the bound layout between anniversary and normal mode without rebinding;
     * scheduleData supplies the stored content, place and memo, and when it is null these fall
     * back to null, an empty PlaceInfo and an empty string.
     */
    fun applyAnniversaryMode(
        isAnniversary: Boolean,
        scheduleData: ScheduleUiData?,
    ) {
        // Swaps the hint between the anniversary and normal message and turns off focus, keyboard
        // and last-selection handling.
        contentState.value?.also { state ->
            contentState.value = state.copy(
                hintResId = if (isAnniversary) {
                    R.string.anniversary_input_message
                } else {
                    R.string.content_hint
                },
                content = scheduleData?.eventDataRef?.event?.content,
                isFocusable = false,
                showKeyboard = false,
                needLastSelection = false,
            )
        }
        // Place and memo are hidden in anniversary mode and shown otherwise, overriding any
        // visibility kept by bindSchedule.
        placeState.value?.also { state ->
            placeState.value = state.copy(
                isVisible = !isAnniversary,
                placeInfo = scheduleData?.eventDataRef?.buildPlaceInfo(false) ?: PlaceInfo(),
            )
        }
        memoState.value?.also { state ->
            memoState.value = state.copy(
                isVisible = !isAnniversary,
                content = scheduleData?.eventDataRef?.eventDetail?.memoContent.orEmpty(),
            )
        }
        // Unlike updateInvitee, a failed check counts as writable here and sports-only items are
        // not considered; with no scheduleData the section is writable only outside anniversary
        // mode.
        inviteeState.value?.also { state ->
            inviteeState.value = state.copy(
                isWrite = scheduleData?.let {
                    hideInviteeViewUseCase.isHideInviteeView(
                        authority = it.scheduleAuthority,
                        inviteeList = it.invitees,
                        isAnniversary = isAnniversary,
                    )
                        .getOrNull() != true
                }
                    ?: !isAnniversary,
            )
        }
        // Repeat is shown only outside anniversary mode and, as on a bind, never for a repeat
        // exception.
        repeatState.value?.also { state ->
            repeatState.value = state.copy(isVisible = !isAnniversary && !state.isRepeatExcept)
        }
        // Rebuilt positionally with the new mode flag first, keeping the other three values of the
        // current state.
        anniversaryState.value?.also { state ->
            anniversaryState.value = AnniversaryUiState(isAnniversary, state.isEnabled, state.isVisible, state.colorId)
        }
        // The fifth argument becomes the visibility: shown only when neither in anniversary mode
        // nor in write mode, so isAnniversary false with isWrite true hides it.
        completeState.value?.also { state ->
            completeState.value = state.run { copy(isChecked, isWrite, isEnabled, isTextEnabled, !isAnniversary && !isWrite, colorId) }
        }
        // The all-day toggle is hidden in anniversary mode, but all-day is set checked in both
        // modes and picker data is not recreated.
        dateTimeState.value?.also { state ->
            dateTimeState.value = state.copy(
                isAllDayVisible = !isAnniversary,
                isAllDayChecked = true,
                shouldCreatePickerData = false,
            )
        }
        // The anniversary repeat section is visible exactly when anniversary mode is on.
        anniversaryRepeatState.value?.also { state ->
            anniversaryRepeatState.value = state.copy(isVisible = isAnniversary)
        }
    }
}
