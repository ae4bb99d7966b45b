/*
 * Exposes one mutable Boolean LiveData that observers watch and holders can set.
 */
package com.nhn.android.calendar.ui.write

import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.ui.base.BaseViewModel

class WriteTimetableViewModel : BaseViewModel() {
    val liveData = MutableLiveData<Boolean>()
}
