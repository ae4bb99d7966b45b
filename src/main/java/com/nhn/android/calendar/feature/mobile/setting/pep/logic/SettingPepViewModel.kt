/*
 * Holds the AI recommendation setting as a StateFlow for the UI. The value starts as false and is
 * loaded once when the view model is created. setPepEnabled saves the new choice through the use
 * case and then publishes it.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.IsAiRecommendationEnabledUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.usecase.SetPepEnabledUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingPepViewModel @Inject constructor(
    private val isAiRecommendationEnabledUseCase: IsAiRecommendationEnabledUseCase,
    private val setPepEnabledUseCase: SetPepEnabledUseCase,
) : ViewModel() {

    /**
     * Reads false until the first load finishes, so the UI can briefly show the setting as off.
     */
    private val _pepEnabled = MutableStateFlow(false)
    val pepEnabled: StateFlow<Boolean> = _pepEnabled.asStateFlow()

    init {
        loadPepEnabledState()
    }

    private fun loadPepEnabledState() {
        viewModelScope.launch {
            // The fallback passed to getOrDefault is true, so that case shows the setting as
            // enabled.
            _pepEnabled.value = isAiRecommendationEnabledUseCase(Unit).getOrDefault(true)
        }
    }

    fun setPepEnabled(enabled: Boolean) {
        viewModelScope.launch {
            setPepEnabledUseCase(enabled)
            // Runs only after the save call returns, so if the call throws, the flow keeps its
            // previous value.
            _pepEnabled.value = enabled
        }
    }
}
