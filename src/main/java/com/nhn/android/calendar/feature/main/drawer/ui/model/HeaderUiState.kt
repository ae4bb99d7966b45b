/*
 * Header profile data, which withUserId resets to defaults when the user id changes.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.model

data class HeaderUiState(
    val userName: String = "",
    val profileImage: String = "",
    val inviteeCount: Int = 0,
    val userId: String = "",
)
