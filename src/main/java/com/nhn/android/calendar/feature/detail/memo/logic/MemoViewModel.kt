/*
 * Exposes the memo's maximum description length as LiveData. It starts at a default of 10000 and
 * is replaced only when loadDescriptionMaxLength runs and the use case succeeds.
 */
package com.nhn.android.calendar.feature.detail.memo.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.setting.GetDescriptionMaxLengthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class MemoViewModel @Inject constructor(
    private val getDescriptionMaxLength: GetDescriptionMaxLengthUseCase
) : ViewModel() {

    val descriptionMaxLength = MutableLiveData(10000)

    fun loadDescriptionMaxLength() {
        viewModelScope.launch {
            val result = getDescriptionMaxLength(Unit)
            // On any non-success result the value is left unchanged, so observers keep 10000 or
            // the last loaded limit.
            if (result is Result.Success) {
                descriptionMaxLength.value = result.data
            }
        }
    }
}
