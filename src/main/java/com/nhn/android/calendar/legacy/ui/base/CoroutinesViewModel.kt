/*
 * ViewModel counterpart without Application: runs a block on Dispatchers.Default within
 * viewModelScope and posts its result to the given LiveData.
 */
package com.nhn.android.calendar.legacy.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CoroutinesViewModel : ViewModel() {
    fun <T> launchAndPostValue(liveData: MutableLiveData<T>, block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = block()

            liveData.postValue(result)
        }
    }
}
