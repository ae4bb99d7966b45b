/*
 * Writes the Boolean parameter through SettingRepository as the latest all-day flag. Unlike the
 * coroutine use cases here, it takes no dispatcher.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import javax.inject.Inject

class SetLatestScheduleTypeUseCase @Inject constructor(
    private val repository: SettingRepository,
) : UseCase<Boolean, Unit>() {

    override fun execute(parameters: Boolean) {
        repository.setLatestScheduleTypeAllDay(parameters)
    }
}
