/*
 * Maps schedule detail data to the invitee-response panel state, deciding whether the panel shows
 * and which color id tints it.
 */
@file:JvmName("RespondInviteeUiStateKt")

package com.nhn.android.calendar.feature.detail.respond.ui

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.invitee.IsShownValidInviteeScheduleUseCase
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

fun ScheduleUiData.toRespondInviteeUiState(): RespondInviteeUiState {
    val useCase: UseCase<Calendar, Boolean> = IsShownValidInviteeScheduleUseCase()
    val eventData = eventDataRef
    val event = eventData?.event
    // The panel is hidden when there is no event, when the use case on calendarInfo yields false,
    // or when the event is not an invitee one; a null from getOrNull does not hide it, because
    // only an explicit false counts.
    val hidden = event == null ||
        useCase.invokeSafely(this.calendarInfo).getOrNull() == false ||
        !event.isInvitee()
    val eventColorId = event?.categoryColorId ?: -1
    // A missing event gives -1; whenever CategoryColorType judges the event's color id invalid,
    // the calendar's color id is used instead.
    val finalColorId = if (CategoryColorType.isInvalid(eventColorId)) {
        this.calendarInfo.colorId
    } else {
        eventColorId
    }

    return RespondInviteeUiState(
        event = event,
        calendar = this.calendarInfo,
        inviteeList = eventData?.invitees ?: arrayListOf(),
        isVisible = !hidden,
        colorId = finalColorId,
    )
}
