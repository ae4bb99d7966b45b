package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import java.time.LocalDate
import javax.inject.Inject

class GetHabitExDateListUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
    private val settingRepository: SettingRepository
) : UseCase<GetHabitExDateListUseCase.Parameters, List<LocalDate>>() {

    /**
     * With forceToNotIncludeExDates left false, the completed-habit visibility setting alone
     * decides whether ex-dates are returned.
     */
    fun getExDateList(
        eventId: Long,
        forceToNotIncludeExDates: Boolean = false
    ): Result<List<LocalDate>> {
        return invoke(
            parameters = Parameters(eventId, forceToNotIncludeExDates)
        )
    }

    override fun execute(parameter: Parameters): List<LocalDate> {
        // An empty list comes back when the caller forces it or when completed habits are visible;
        // only otherwise are stored ex-dates for eventId read.
        return if (parameter.forceToNotIncludeExDates || settingRepository.isHabitCompleteVisible()) {
            listOf()
        } else {
            habitRepository.getExDates(parameter.eventId)
        }
    }

    data class Parameters(
        val eventId: Long,
        val forceToNotIncludeExDates: Boolean = false
    )
}
