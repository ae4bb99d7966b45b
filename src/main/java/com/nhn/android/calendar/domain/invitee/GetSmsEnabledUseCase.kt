/*
 * Decides whether SMS can be used for a schedule. It is never allowed while the schedule is being
 * newly created, and otherwise only when some invitee has a phone number. checkSmsEnabled wraps
 * the two arguments into Parameters and runs the use case, returning its Result.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject

/**
 * 일정의 SMS 사용 가능 여부를 반환한다.
 */
class GetSmsEnabledUseCase @Inject constructor() : UseCase<
GetSmsEnabledUseCase.Parameters,
Boolean,
>() {

    data class Parameters(
        val editType: EditType,
        val inviteeListWithMater: List<Invitee>?,
    )

    override fun execute(parameters: Parameters): Boolean {
        val editType = parameters.editType
        val inviteeListWithMater = parameters.inviteeListWithMater

        if (editType == EditType.NEW) {
            return false
        }

        /**
         * A null list gives false, as does a list where every phone number is null or empty.
         */
        return inviteeListWithMater
            ?.filter { !it.phoneNumber.isNullOrEmpty() }
            ?.isNotEmpty()
            ?: false
    }

    fun checkSmsEnabled(editType: EditType, inviteeListWithMater: List<Invitee>?): Result<Boolean> {
        return invoke(Parameters(editType, inviteeListWithMater))
    }
}
