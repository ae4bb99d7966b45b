package com.nhn.android.calendar.core.mobile.uilogic.support

import androidx.annotation.StringRes

/**
 * resourceId defaults to 0, which is never a valid string resource id.
 */
data class Message(
    val idValue: Long,
    @param:StringRes val resourceId: Int = 0
)
