package com.nhn.android.calendar.core.mobile.uilogic.state.common

import android.content.res.Resources

import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Stable

import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  스낵바 표시를 관리하는 상태 클래스
 *  - SnackbarManager의 메시지를 스낵바로 자동 표시
 */
@Stable
class SnackbarState(
    snackbarManager: SnackbarManager,
    val resources: Resources,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
) {
    init {
        // This collector keeps running until coroutineScope is cancelled.
        coroutineScope.launch {
            // Only the first queued message is shown per emission. It is removed after
            // showSnackbar returns, which happens when the snackbar is dismissed or times out.
            snackbarManager.messages.collect { messages ->
                messages.firstOrNull()?.let { snackbarMessage ->
                    val text = resources.getText(snackbarMessage.resourceId).toString()
                    snackbarHostState.showSnackbar(text)
                    snackbarManager.removeMessage(snackbarMessage.idValue)
                }
            }
        }
    }

    /**
     *  간단한 메시지 스낵바 표시
     * @param messageResId 표시할 메시지 리소스 ID
     */
    fun showSnackbar(@StringRes messageResId: Int) {
        // showSnackbar suspends until dismissal, so each call needs its own coroutine.
        // SnackbarHostState shows one snackbar at a time.
        coroutineScope.launch {
            snackbarHostState.showSnackbar(resources.getString(messageResId))
        }
    }

    /**
     *  액션 버튼이 있는 스낵바 표시
     * @param messageResId 표시할 메시지 리소스 ID
     * @param actionResId 액션 버튼 텍스트 리소스 ID
     * @param onAction 액션 버튼 클릭 시 실행할 동작
     */
    fun showSnackbar(
        @StringRes messageResId: Int,
        @StringRes actionResId: Int,
        onAction: () -> Unit,
    ) {
        coroutineScope.launch {
            val message = resources.getString(messageResId)
            val actionLabel = resources.getString(actionResId)
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
            )
            // onAction runs only when the action button is pressed, not on swipe or timeout.
            if (result == SnackbarResult.ActionPerformed) {
                onAction()
            }
        }
    }
}
