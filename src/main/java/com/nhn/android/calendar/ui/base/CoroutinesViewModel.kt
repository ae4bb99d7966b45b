/*
 * Base view model whose one helper computes a value on Dispatchers.Default and posts it to the
 * given LiveData.
 */
package com.nhn.android.calendar.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CoroutinesViewModel: ViewModel() {
    fun <T> launchWithLiveData(liveData: MutableLiveData<T>, block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            liveData.postValue(block())
        }
    }
}
