/*
 * The states of the friend notice screen: Loading before a send completes, then Success with its
 * message, or Failed.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText

internal sealed interface NaverFriendsUiState {

    data object Loading : NaverFriendsUiState

    data class Success(
        val message: UiText,
    ) : NaverFriendsUiState

    data object Failed : NaverFriendsUiState
}
