package com.nhn.android.calendar.core.mobile.uilogic.support

import androidx.annotation.StringRes

/**
 * messageId defaults to 0, which is never a valid string resource id.
 */
data class Message(
    val id: Long,
    @param:StringRes val messageId: Int = 0
)
