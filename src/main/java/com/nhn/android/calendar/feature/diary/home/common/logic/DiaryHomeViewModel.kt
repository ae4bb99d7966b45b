/*
 * Publishes day-of-week settings as a StateFlow. The flow starts with default DayOfWeekSettings
 * and is replaced once the use case loads the settings in a coroutine launched from init.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.ui.DayOfWeekSettings
import com.nhn.android.calendar.domain.setting.GetDayOfWeekSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DiaryHomeViewModel @Inject constructor(
    private val getDayOfWeekSettings: GetDayOfWeekSettingsUseCase,
) : ViewModel() {
    private val mutableSettings = MutableStateFlow(DayOfWeekSettings())
    val settings = mutableSettings.asStateFlow()

    init {
        initDiaryHomeSettings()
    }

    private fun initDiaryHomeSettings() {
        viewModelScope.launch {
            // If getOrNull gives null, the coroutine ends and the defaults stay in place.
            val loadedSettings = getDayOfWeekSettings.loadDayOfWeekSettings()
                .getOrNull()
                ?: return@launch
            mutableSettings.value = loadedSettings
        }
    }
}
