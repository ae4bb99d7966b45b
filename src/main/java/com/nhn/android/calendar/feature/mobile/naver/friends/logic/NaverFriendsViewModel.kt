/*
 * Sends a Naver notice for a calendar and exposes the outcome as a StateFlow. Each sendNaverNoti
 * call launches a coroutine, waits for the use case's Boolean result and then replaces the state
 * with Success or Failed. The state is never set back to Loading, so a repeated call leaves the
 * previous result showing until it completes.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.ellipsize
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.navernoti.SendNaverNotiUseCase
import com.nhn.android.calendar.feature.mobile.naver.friends.R
import com.nhn.android.calendar.feature.mobile.naver.friends.ui.NaverFriendsArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * @property sendNaverNotiUseCase 네이버 알림 전송 유스케이스
 */
@HiltViewModel
internal class NaverFriendsViewModel @Inject constructor(
    private val sendNaverNotiUseCase: SendNaverNotiUseCase,
) : ViewModel() {

    /**
     * The state starts as Loading so the screen can show progress before the first result; only
     * this class writes it.
     */
    private val mutableUiState = MutableStateFlow<NaverFriendsUiState>(NaverFriendsUiState.Loading)
    val uiState: StateFlow<NaverFriendsUiState> = mutableUiState.asStateFlow()

    /**
     * 선택한 친구에게 알림을 전송
     *
     * @param sessionKey 로그인한 사용자의 세션 키
     * @param args Args
     */
    fun sendNaverNoti(sessionKey: String, args: NaverFriendsArgs) {
        viewModelScope.launch {
            // A true result leads to Success below, and false leads to Failed.
            val isSuccess = sendNaverNotiUseCase.sendNaverNoti(
                sessionKey,
                args.link,
                args.calendarName,
                args.isShareCalendar,
            )

            mutableUiState.update {
                if (isSuccess) {
                    // The calendar name is shortened with ellipsize(15) before it fills the
                    // success message.
                    NaverFriendsUiState.Success(
                        message = UiText.StringResource(
                            resId = R.string.share_public_calendar_friends_msg,
                            values = arrayOf(args.calendarName.ellipsize(15)),
                        ),
                    )
                } else {
                    // Failed carries no reason, so the screen cannot tell one failure from
                    // another.
                    NaverFriendsUiState.Failed
                }
            }
        }
    }
}
