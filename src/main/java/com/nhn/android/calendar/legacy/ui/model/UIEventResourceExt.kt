/*
 * Chooses the text shown as an event's content.
 */
package com.nhn.android.calendar.legacy.ui.model

import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

/**
 * Schedule resources fall back to the localized empty-content string when content is null, and
 * other resources fall back to an empty string.
 */
fun UIEventResource.getContentText() = when (this) {
    is ScheduleUIResource -> this.getContentOrEmpty()
    else -> this.content.orEmpty()
}

fun ScheduleUIResource.getContentOrEmpty() = this.content ?: ResourceUtils.getString(R.string.content_empty)
