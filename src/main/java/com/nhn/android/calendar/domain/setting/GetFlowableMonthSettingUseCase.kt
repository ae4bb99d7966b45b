/*
 * Combines day-of-week settings with month layout and font size from SettingRepository into one
 * MonthSetting, delivered as a cold flow. Each collection reruns every lookup. flowOn moves the
 * nested use case call and both repository reads onto the IO dispatcher.
 */
package com.nhn.android.calendar.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.common.usecase.toNullable
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.domain.setting.model.MonthSetting

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 월 화면 설정을 한 번 발행한다. 요일 설정을 불러오지 못하면 아무것도 발행하지 않는다.
 */
class GetFlowableMonthSettingUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
    private val getDayOfWeekSettingsUseCase: GetDayOfWeekSettingsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, MonthSetting>() {

    override fun execute(parameters: Unit): Flow<MonthSetting> {
        return flow {
            // toNullable yields null when the Result carries no settings, and that null is the
            // only thing the check below tests.
            val dayOfWeekSettings = getDayOfWeekSettingsUseCase.loadDayOfWeekSettings().toNullable()
            if (dayOfWeekSettings != null) {
                // The stored font size goes through MonthFontSize.toFontSize before it is put in
                // the model, so the repository value is not used as is.
                val monthSetting = MonthSetting(
                    dayOfWeekSettings = dayOfWeekSettings,
                    isHorizontal = settingRepository.isHorizontalMonth(),
                    monthFontSize = MonthFontSize.toFontSize(settingRepository.getMonthFontSize()),
                )

                emit(monthSetting)
            }
        }.flowOn(ioDispatcher)
    }
}
