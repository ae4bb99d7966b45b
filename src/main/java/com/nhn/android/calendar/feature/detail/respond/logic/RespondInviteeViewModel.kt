/*
 * Backs the screen where an invitee answers an event invitation. loadReplayStatus looks up the
 * invitee's current status, marks the event read and publishes the status on replyStatusLiveData.
 * postReply sets replyDataLiveData, and replyLiveData switchMaps each new ReplyData into a
 * LiveData that sends the reply on the IO dispatcher. getReplyMessageRes maps the event's presence
 * and a status to a confirmation string.
 */
package com.nhn.android.calendar.feature.detail.respond.logic

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.invitee.FindValidInviteeUseCase
import com.nhn.android.calendar.core.mobile.domain.invitee.UpdateRespondInviteeUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.UpdateReadStatusUseCase
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyData
import com.nhn.android.calendar.core.mobile.model.invitee.ReplyResult
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class RespondInviteeViewModel @Inject constructor(
    private val findValidInvitee: FindValidInviteeUseCase,
    private val updateRespondInvitee: UpdateRespondInviteeUseCase,
    private val updateReadStatus: UpdateReadStatusUseCase,
) : CoroutinesViewModel() {

    private val replyDataLiveData: MutableLiveData<ReplyData> = MutableLiveData()
    /**
     * switchMap runs loadReplyResult only while replyLiveData is observed. A newer ReplyData
     * replaces the earlier source, so results from a previous reply stop being delivered.
     */
    val replyLiveData: LiveData<ReplyResult> = replyDataLiveData.switchMap(::loadReplyResult)

    val replyStatusLiveData = MutableLiveData<ReplyStatus>()

    @StringRes
    @MainThread
    fun getReplyMessageRes(isEventExist: Boolean, replyStatus: ReplyStatus): Int {
        // A missing event wins over any status. Any status other than ACCEPT or TENTATIVE falls
        // through to the reject message.
        return if (!isEventExist) {
            R.string.deleted_schedule
        } else when (replyStatus) {
            ReplyStatus.ACCEPT -> R.string.schedule_accept_completed_text
            ReplyStatus.TENTATIVE -> R.string.schedule_tentative_completed_text
            else -> R.string.schedule_reject_completed_text
        }
    }

    fun loadReplayStatus(event: Event, calendar: Calendar, inviteeList: ArrayList<Invitee>) {
        viewModelScope.launch {
            // If the lookup fails or finds no valid invitee, the event is not marked read and no
            // status is posted.
            val replyStatus = findValidInvitee.findValidInvitee(calendar, inviteeList).getOrNull() ?: return@launch
            // 이벤트 읽음 처리
            updateReadStatus(event)
            replyStatusLiveData.value = replyStatus
        }
    }

    fun postReply(event: Event?, replyStatus: ReplyStatus, rejectMessage: String?) {
        // Without an event there are no ids to build ReplyData, so the reply is silently dropped.
        if (event == null) {
            return
        }
        replyDataLiveData.value = ReplyData(event.eventId, event.calendarId, replyStatus, rejectMessage)
    }

    private fun loadReplyResult(replyData: ReplyData): LiveData<ReplyResult> {
        // The update runs on Dispatchers.IO, and only a Result.Success is emitted. A failed update
        // therefore leaves replyLiveData without a new value.
        return liveData<ReplyResult>(viewModelScope.coroutineContext + Dispatchers.IO) {
            val result = updateRespondInvitee(replyData)
            if (result is Result.Success) {
                emit(result.data)
            }
        }
    }
}
