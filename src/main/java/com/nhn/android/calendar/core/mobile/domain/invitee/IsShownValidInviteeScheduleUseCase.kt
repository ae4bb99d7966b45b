package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import javax.inject.Inject

/**
 * 유효한 참석자의 일정인 경우 참석자와 관심도 재표시할 조건 check
 * - 유효 참석자 일정 여부 판단 기준은 기본일정, 내일정 카테고리가 아니면 공유 종료 후로 판단.
 */
class IsShownValidInviteeScheduleUseCase @Inject constructor() : UseCase<Calendar, Boolean>() {

    override fun execute(calendar: Calendar): Boolean {
        // Always true for default calendars; otherwise true only when the calendar is neither open
        // nor shared.
        return (!calendar.isOpen || calendar.isDefault) && (!calendar.isShared || calendar.isDefault)
    }
}
