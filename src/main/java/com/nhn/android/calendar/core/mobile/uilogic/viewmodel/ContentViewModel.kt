/*
 * Holds the maximum summary length. It starts at 100 and is replaced once loadSummaryMaxLength
 * fetches the setting through the use case on the view model's coroutine scope.
 */
package com.nhn.android.calendar.core.mobile.uilogic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.setting.GetSummaryLengthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ContentViewModel @Inject constructor(
    private val getSummaryLength: GetSummaryLengthUseCase
) : ViewModel() {
    // default maximum summary length until the setting is loaded
    val summaryMaxLength = MutableLiveData(100)

    fun loadSummaryMaxLength() {
        viewModelScope.launch {
            getSummaryLength.invoke(Unit).also {
                // Failures are ignored, so observers keep the previous value, which starts at 100.
                if (it is Result.Success) {
                    summaryMaxLength.value = it.data
                }
            }
        }
    }
}
