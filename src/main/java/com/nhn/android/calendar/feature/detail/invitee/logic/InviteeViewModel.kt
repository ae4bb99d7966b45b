/*
 * Turns a master invitee, an invitee list, a calendar and a color into display rows, a count text
 * and an SMS flag, and publishes them through three LiveData fields. Only updateInviteeData is
 * public: it cancels the previous update job, then builds rows with buildInviteeUiData and the
 * count with buildCountMessage inside a new viewModelScope coroutine, so observers see the results
 * of the latest call.
 */
package com.nhn.android.calendar.feature.detail.invitee.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeUiData
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class InviteeViewModel @Inject constructor() : ViewModel() {

    /**
     * Holds the most recent update so that the next call can cancel it before it starts another.
     */
    var updateJob: Job? = null

    val inviteeUiData = MutableLiveData<List<InviteeUiData>>()

    val countMessage = MutableLiveData<UiText>()

    val smsEnabled = MutableLiveData<Boolean>()

    /**
     * The total counts every list entry plus the master, e.g. 3 invitees with 1 ACCEPT give a
     * total of 4 and 2 accepted; list entries with MASTER status count as accepted too.
     */
    private fun buildCountMessage(inviteeList: List<Invitee>): UiText {
        // With no invitees, no count is shown at all.
        if (inviteeList.isEmpty()) {
            return UiText.empty()
        }

        // the master is counted in addition to the invitees
        val acceptCount = inviteeList
            .filter {
                it.replyStatus == ReplyStatus.ACCEPT ||
                    it.replyStatus == ReplyStatus.MASTER
            }
            .size + 1

        return UiText.StringResourceWithOnlyArgsPositionFormat(
            R.string.write_invitee_cnt_with_accept,
            inviteeList.size + 1,
            acceptCount,
        )
    }

    private fun buildInviteeUiData(
        master: Invitee,
        inviteeList: List<Invitee>,
        calendar: Calendar,
        uiColor: UiColor,
    ): List<InviteeUiData> {
        // An empty invitee list yields no rows, so the master row is not shown either.
        if (inviteeList.isEmpty()) {
            return emptyList()
        }

        val list = mutableListOf<InviteeUiData>()

        // Precedence for the master's label: on a restricted share it is the calendar owner's
        // name, then "me" if the master's e-mail is the logged-in account's, then the name,
        // falling back to the e-mail.
        val masterName = if (calendar.isRestrictedShare()) {
            UiText.DynamicString(calendar.ownerName.orEmpty())
        } else if (LoginSupport.isCurrentEmail(master.email.orEmpty())) {
            UiText.StringResource(R.string.me)
        } else {
            val masterName = if (master.name.isNullOrEmpty()) {
                master.email.orEmpty()
            } else {
                master.name
            }

            UiText.DynamicString(masterName.orEmpty())
        }

        list.add(
            InviteeUiData(
                name = masterName,
                invitee = master,
                uiColor = uiColor,
            )
        )

        // Invitee rows follow the master row in input order; a blank name falls back to the full
        // e-mail.
        for (invitee in inviteeList) {
            val inviteeName = if (invitee.name.isNullOrEmpty()) {
                invitee.email.orEmpty()
            } else {
                invitee.name
            }

            list.add(
                InviteeUiData(
                    name = UiText.DynamicString(inviteeName.orEmpty()),
                    invitee = invitee,
                    uiColor = if (invitee.replyStatus == ReplyStatus.ACCEPT) {
                        uiColor
                    } else {
                        null
                    },
                )
            )
        }

        return list
    }

    fun updateInviteeData(
        master: Invitee,
        masterEditable: Boolean,
        inviteeList: List<Invitee>,
        appointmentType: AppointmentType,
        calendar: Calendar,
        uiColor: UiColor,
    ) {
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            inviteeUiData.value = buildInviteeUiData(
                master = master,
                inviteeList = inviteeList,
                calendar = calendar,
                uiColor = uiColor,
            )
            countMessage.value = buildCountMessage(inviteeList)
            // SMS is off whenever the master is editable; otherwise it needs a non-GENERAL
            // appointment and at least one invitee.
            smsEnabled.value = if (masterEditable) {
                false
            } else {
                appointmentType != AppointmentType.GENERAL &&
                    inviteeList.isNotEmpty()
            }
        }
    }
}
