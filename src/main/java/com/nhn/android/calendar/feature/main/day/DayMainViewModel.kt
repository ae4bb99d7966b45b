/*
 * Exposes the app-wide selected date as a StateFlow and reads the day and dual view types from
 * SettingRepository for the day screen.
 */
package com.nhn.android.calendar.feature.main.day

import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DayMainViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    appDateHandler: AppDateHandler
) : ViewModel() {
    /**
     * Taken once from AppDateHandler at construction, so every observer shares that handler's
     * flow.
     */
    val selectedDate: StateFlow<LocalDate> = appDateHandler.getDateFlow()

    /**
     * Reads the setting on every call; nothing is cached here.
     */
    fun getDayViewType(): DayViewType {
        return settingRepository.getDayViewType()
    }

    fun getDualViewType(): DualViewType {
        return settingRepository.getDualViewType()
    }
}
