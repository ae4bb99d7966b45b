/*
 * Decides whether the simple-invitee option may be shown while editing a schedule. getSmsEnabled
 * wraps the two inputs in Parameters and calls the base UseCase invoke, which returns a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject

class GetSmsEnabledUseCase @Inject constructor() : UseCase<GetSmsEnabledUseCase.Parameters, Boolean>() {

    override fun execute(parameters: Parameters): Boolean {
        // 새 일정인 경우는 간편참석자를 설정할 수 없음, 표시 하지 않음
        if (parameters.editType == EditType.NEW) {
            return false
        }
        // 참석자 정보가 없는 경우 간편참석자를 설정할 수 없음, 표시하지 않음
        val inviteeListWithMembers = parameters.inviteeListWithMater
        // The result is true only when at least one invitee has a non-empty nickname. For example,
        // nicknames [null, "", "Kim"] give true, while [null, ""] give false.
        return !inviteeListWithMembers.isNullOrEmpty() && inviteeListWithMembers.any { !it.nickname.isNullOrEmpty() }
    }

    data class Parameters(
        val editType: EditType,
        val inviteeListWithMater: List<Invitee>?,
    ) {
        override fun toString(): String {
            return "Parameters(editType=$editType, inviteeListWithMater=$inviteeListWithMater)"
        }
    }

    fun getSmsEnabled(editType: EditType, inviteeList: List<Invitee>?): Result<Boolean> {
        return invoke(parameters = Parameters(editType, inviteeList))
    }
}
