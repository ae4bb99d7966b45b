package com.nhn.android.calendar.core.common.support.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * @receiver [Flow]
 * @param lifecycleOwner [LifecycleOwner] 지정된 수명 주기에 따라 시작, 중지, 취소될 작업을 위한 lifecycleOwner
 * @param lifecycleState [Lifecycle.State] 설정된 값에 따라 동작 변경. 기본값 Lifecycle.State.STARTED. Lifecycle.Event.ON_START 및 Lifecycle.Event.ON_STOP
 * @param collect 수명 주기인 lifecycleState 내에서 현재 Flow의 새 항목 조사
 */
fun <T> Flow<T>.collectLatestInLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (value: T) -> Unit,
): Job = lifecycleOwner.lifecycleScope.launch {
    // Collection is cancelled when the lifecycle drops below lifecycleState and restarts on
    // return, so collect may receive the current value again after a restart.
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        // A still-running collect call is cancelled as soon as a newer value arrives.
        collectLatest(collect)
    }
}

/**
 * Like [collectLatestInLifecycle], but each value is collected to the end before the next one.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (value: T) -> Unit,
): Job = lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        this@collectWithLifecycle.collect { value -> collect(value) }
    }
}

/**
 * ViewModel에서 flow에 대한 코드를 줄이기 위해 생성된 extension
 */
fun <T> Flow<T>.stateInViewModel(viewModel: ViewModel, initialValue: T): StateFlow<T> =
    this.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5000L), initialValue)
