/*
 * Runs the anniversary repeat-data use case for an event and publishes the result through
 * repeatData, but only when the use case succeeds.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.domain.repeat.GetAnniversaryRepeatDataUseCase
import com.nhn.android.calendar.legacy.model.db.event.EventData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AnniversaryRepeatMainViewModel @Inject constructor(
    private val getAnniversaryRepeatData: GetAnniversaryRepeatDataUseCase
) : ViewModel() {
    /**
     * Each call launches a new coroutine in viewModelScope, so a pending load is cancelled when
     * the view model is cleared.
     */
    fun loadAnniversaryRepeatData(eventData: EventData) {
        viewModelScope.launch {
            getAnniversaryRepeatData(eventData).let {
                // A failed result is dropped without a report, so repeatData keeps its previous
                // value or stays unset.
                if (it is Result.Success) {
                    repeatData.value = it.data
                }
            }
        }
    }

    internal val repeatData = MutableLiveData<AnniversaryRepeatData>()
}
