/*
 * Collects logcat messages and sends them with the user's comment as an error report, reporting
 * progress through uiState. The state starts at Loading and moves to Progress when a send begins.
 * It ends at Success or Fail, depending on whether loading or sending threw.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.nelo.LogcatLoader
import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class SettingSendErrorViewModel @Inject constructor(
    private val logcatLoader: LogcatLoader,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<SendErrorUiState>(SendErrorUiState.Loading.instance)
    val uiState: StateFlow<SendErrorUiState> = mutableUiState.asStateFlow()

    fun sendError(userComment: String) {
        viewModelScope.launch {
            // Any exception from loading logcat or sending is caught here, logged, and turned into
            // Fail instead of propagating out of the coroutine.
            runCatching {
                mutableUiState.update { SendErrorUiState.Progress.instance }
                val (nelo1, nelo2, nelo3) = logcatLoader.getLogcatMessages()
                MobileNeloLogger.sendErrorReport(userComment, nelo1, nelo2, nelo3)
            }.onFailure { error ->
                Timber.e(error, "Failed to sendErrorReport")
                mutableUiState.update { SendErrorUiState.Fail.instance }
            }.onSuccess {
                mutableUiState.update { SendErrorUiState.Success.instance }
            }
        }
    }
}
