/*
 * Stores the given Boolean as the write-date-is-all-day setting. GetLatestScheduleTypeUseCase
 * reads the same setting back, turning true into ALLDAY.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import javax.inject.Inject

class SetLatestScheduleTypeUseCase @Inject constructor(
    private val repository: SettingRepository,
) : UseCase<Boolean, Unit>() {

    /**
     * The flag is stored through setWriteDateIsAllDay. Nothing else is written.
     */
    override fun execute(parameter: Boolean) {
        setLatestType(parameter)
    }

    /**
     * The class is final, so this protected helper is reached only through execute.
     */
    protected fun setLatestType(isTypeChanged: Boolean) {
        repository.setWriteDateIsAllDay(isTypeChanged)
    }
}
