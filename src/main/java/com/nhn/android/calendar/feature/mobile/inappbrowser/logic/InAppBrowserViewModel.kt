/*
 * Exposes a flag that reads false at first and turns true about 500 milliseconds later. The flag
 * is computed on the injected default dispatcher and held as a StateFlow through stateInViewModel.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import androidx.lifecycle.ViewModel

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class InAppBrowserViewModel @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val otherBrowserFinished: StateFlow<Boolean> = flow {
        // Collectors see false until this delay passes, and then true.
        delay(500)
        emit(true)
    }.flowOn(defaultDispatcher).stateInViewModel(
        viewModel = this,
        initialValue = false
    )
}
