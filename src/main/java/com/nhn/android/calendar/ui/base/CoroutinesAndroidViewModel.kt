/*
 * Base view model that runs blocks on Dispatchers.Default in viewModelScope, so they are cancelled
 * when the view model is cleared.
 */
package com.nhn.android.calendar.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CoroutinesAndroidViewModel(application: Application) : AndroidViewModel(application) {

    fun <T> launchWithLiveData(liveData: MutableLiveData<T>, block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is used because this runs off the main thread.
            liveData.postValue(block())
        }
    }

    fun <T> launch(block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            block()
        }
    }
}
