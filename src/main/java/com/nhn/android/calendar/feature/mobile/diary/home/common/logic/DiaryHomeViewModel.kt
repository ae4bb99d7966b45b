/*
 * Loads the user's day-of-week settings once, when the view model is created, and exposes them as
 * a StateFlow. The flow holds a default DayOfWeekSettings until the use case returns.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.setting.GetDayOfWeekSettingsUseCase
import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class DiaryHomeViewModel @Inject constructor(
    private val getDayOfWeekSettings: GetDayOfWeekSettingsUseCase,
) : ViewModel() {

    /**
     * Default value used until the load succeeds, and kept if it fails.
     */
    private val mutableDayOfWeekSettings = MutableStateFlow(DayOfWeekSettings())
    val dayOfWeekSettings = mutableDayOfWeekSettings.asStateFlow()

    init {
        loadDayOfWeekSettings()
    }

    private fun loadDayOfWeekSettings() {
        viewModelScope.launch {
            // A failed result becomes null through getOrNull, so the flow is not updated.
            getDayOfWeekSettings(Unit)
                .getOrNull()
                ?.also { settings ->
                    mutableDayOfWeekSettings.update {
                        settings
                    }
                }
        }
    }
}
