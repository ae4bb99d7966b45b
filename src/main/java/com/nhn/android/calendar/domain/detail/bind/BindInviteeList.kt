/*
 * Applies an edited invitee list to a copy of the event data and returns new UI data that holds
 * that copy, asks for the invitee list to be refreshed and advances the edit status. An empty list
 * turns the event back into a general appointment and clears the master email and nickname. A
 * non-empty list stores the invitees. When the user is neither an invitee nor a shared user, it
 * also fills the master fields. These come from the calendar's external account, or from the
 * signed-in user's auth email and stored nickname if no such account is found.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject

class BindInviteeList @Inject constructor(
    private val externalAccountBO: ExternalAccountBO
) : DataBindUseCase<List<Invitee>>() {

    override fun bind(
        data: ScheduleUiData,
        parameters: List<Invitee>
    ): ScheduleUiData {
        val authority: ScheduleAuthority = data.scheduleAuthority
        val calendar: Calendar = data.calendarInfo
        // Edits go to this copy, so data.eventDataRef is left as it was. If copyEvent yields null,
        // the block below is skipped and the result carries a null eventData.
        val newEventData = copyEvent(data.eventDataRef)

        newEventData?.run {
            if (CollectionUtils.isEmpty(parameters)) {
                event?.appointmentType = AppointmentType.GENERAL
                invitees = ArrayList()
                eventDetail?.masterEmail = ""
                eventDetail?.masterNickName = ""
            } else {
                // Copying into a new ArrayList keeps later changes to the caller's list out of the
                // event.
                invitees = ArrayList(parameters)

                // Invitees and shared users keep whatever master is already set.
                if (!authority.isInvitee && !authority.isShared) {
                    val owner: ExternalAccount? = externalAccountBO.findAccount(calendar.accountId.toLong())

                    if (owner == null) {
                        eventDetail?.masterEmail = AuthHelper.getAuth().email
                        eventDetail?.masterNickName = NaverCalendarInfo.getNicknamePrefs()
                    } else {
                        // An account with no name throws instead of leaving the master fields
                        // blank.
                        val accountName: String = owner.accountName
                            ?: throw NullPointerException("외부 계정 이름이 없습니다. accountId=" + owner.accountId)
                        // The nickname is the part of the account name before '@'
                        val nickName =
                            if (accountName.contains("@")) accountName.substring(
                                0,
                                accountName.indexOf("@")
                            )
                            else accountName
                        eventDetail?.masterEmail = accountName
                        eventDetail?.masterNickName = nickName
                    }
                }
            }
        }

        return data.copy(
            eventData = newEventData,
            refreshFields = listOf(RefreshField.InviteeList),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
