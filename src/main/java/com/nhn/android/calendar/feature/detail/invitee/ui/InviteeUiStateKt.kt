/*
 * Builds an InviteeUiState from schedule detail data, or returns null when the invitee section
 * does not need rebuilding. A rebuild happens when refreshFieldList is null or contains
 * InviteeList or CategoryColor. For example, a list of [CategoryColor] builds a state, while an
 * empty list yields null. Read-only authority turns off both editing and SMS.
 */
@file:JvmName("InviteeUiStateKt")

package com.nhn.android.calendar.feature.detail.invitee.ui

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.invitee.GetSmsEnabledUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.IsHideInviteeViewUseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

fun ScheduleUiData.createInviteeUiState(): InviteeUiState? {
    val isRefresh =
        refreshFieldList?.run {
            contains(RefreshField.InviteeList) || contains(RefreshField.CategoryColor)
        } ?: true
    val isHideInviteeViewUseCase = IsHideInviteeViewUseCase()
    val getSmsEnabledUseCase = GetSmsEnabledUseCase()
    val inviteeList = invitees
    val isWriteMode = scheduleAuthority.isReadOnly
    val isEnabled: Boolean = !isWriteMode
    val isSmsEnabled: Boolean =
        !isWriteMode && getSmsEnabledUseCase
            .getSmsEnabled(
                editType,
                allInvitees,
            ).getOrNull() == true

    return if (isRefresh) {
        InviteeUiState(
            detailInvitee,
            inviteeList,
            calendarInfo,
            displayColor,
            editType,
            isEnabled,
            isHideInviteeViewUseCase
                .isHideInviteeView(
                    scheduleAuthority,
                    inviteeList,
                    isAnniversary,
                ).getOrNull() == false && !isSportsOnly,
            eventDataRef?.event?.appointmentType ?: AppointmentType.GENERAL,
            isSmsEnabled,
            editType == EditType.NEW,
        )
    } else {
        null
    }
}
