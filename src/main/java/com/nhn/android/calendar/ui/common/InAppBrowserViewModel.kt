/*
 * Activity-scoped model whose cancelSignal InAppBrowser sets to true in onDestroy.
 */
package com.nhn.android.calendar.ui.common

import androidx.lifecycle.MutableLiveData

import com.nhn.android.calendar.ui.base.BaseViewModel

class InAppBrowserViewModel : BaseViewModel() {
    val cancelSignal = MutableLiveData<Boolean>()
}
