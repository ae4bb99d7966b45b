/*
 * Loads habit templates through GetHabitTemplatesUseCase and publishes them, or a load failure, as
 * HabitTemplateUiState in a state flow. loadHabitTemplates starts the work in viewModelScope,
 * fetchHabitTemplates maps the Result, and the show methods write a copied state.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitTemplatesUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.model.HabitTemplates
import com.nhn.android.calendar.feature.mobile.habit.template.ui.HabitTemplateUiState
import com.nhn.android.calendar.feature.mobile.habit.template.ui.HabitTemplatesLoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HabitTemplateViewModel @Inject constructor(
    private val getHabitTemplates: GetHabitTemplatesUseCase,
) : ViewModel() {

    private val _uiState: MutableStateFlow<HabitTemplateUiState> = MutableStateFlow(HabitTemplateUiState())
    val uiState get() = _uiState

    fun loadHabitTemplates() {
        // Each call launches a separate coroutine, so overlapping calls each write the state and
        // the last to finish wins; the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            fetchHabitTemplates()
        }
    }

    private suspend fun fetchHabitTemplates() {
        when (val result = getHabitTemplates.getHabitTemplates()) {
            is Result.Error -> showLoadError(result.exception)
            is Result.Success -> showTemplates(result.data)
        }
    }

    private fun showLoadError(exception: Exception) {
        Timber.w(exception, "Exception occurred when loading habit templates")
        // copy keeps any templates loaded before, so a failed reload changes only the loading
        // state.
        _uiState.value = _uiState.value.copy(habitTemplatesLoadingState = HabitTemplatesLoadingState.LOAD_FAILED)
    }

    private fun showTemplates(habitTemplates: HabitTemplates) {
        _uiState.value = _uiState.value.copy(habitTemplates = habitTemplates, habitTemplatesLoadingState = HabitTemplatesLoadingState.LOADED)
    }
}
