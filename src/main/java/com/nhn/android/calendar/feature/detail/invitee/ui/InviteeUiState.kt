/*
 * Holds what the invitee list view renders: the host, the invitees, the calendar, a color id and
 * the edit type, plus the enabled, visible, SMS and write flags. Each constructor value is private
 * and is exposed unchanged through a read-only property with a different name, so consumers read
 * isVisibleValue rather than isVisible.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

/**
 * 참석자 목록 view가 필요로 하는 호스트/참석자 목록, 수정 가능 상태, 색상 정보를 묶습니다.
 */
data class InviteeUiState(
    private val master: Invitee?,
    private val inviteeList: List<Invitee>?,
    private val calendar: Calendar,
    private val colorId: Int,
    private val editType: EditType,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val appointmentType: AppointmentType,
    private val isSmsEnabled: Boolean,
    private val isWrite: Boolean,
) {
    val inviteeItems: List<Invitee>?
        get() = inviteeList

    val masterInvitee: Invitee?
        get() = master

    val calendarInfo: Calendar
        get() = calendar

    val colorIdValue: Int
        get() = colorId

    val isEnabledValue: Boolean
        get() = isEnabled

    val isVisibleValue: Boolean
        get() = isVisible

    val appointmentMode: AppointmentType
        get() = appointmentType

    val isSmsEnabledValue: Boolean
        get() = isSmsEnabled

    val editTypeValue: EditType
        get() = editType

    /**
     * Comes from isWrite, which createInviteeUiState sets from editType being NEW, not from the
     * schedule's read-only authority.
     */
    val isWriteMode: Boolean
        get() = isWrite
}
