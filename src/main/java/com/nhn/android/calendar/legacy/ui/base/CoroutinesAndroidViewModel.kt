/*
 * Base AndroidViewModel that runs blocking blocks on Dispatchers.Default inside viewModelScope, so
 * they are cancelled when the view model is cleared, optionally posting the result to LiveData.
 */
package com.nhn.android.calendar.legacy.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CoroutinesAndroidViewModel(application: Application) : AndroidViewModel(application) {
    fun <T> launchAndPostValue(liveData: MutableLiveData<T>, block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = block()

            // postValue is used because this runs off the main thread.
            liveData.postValue(result)
        }
    }

    fun <T> launchInBackground(block: () -> T) {
        viewModelScope.launch(Dispatchers.Default) {
            block()
        }
    }
}
