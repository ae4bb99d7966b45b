/*
 * Turns a view state into log parameters, returning null unless key, contentId and contentCategory
 * are all non-empty.
 */
@file:JvmName("CalendarPepViewStateKt")

package com.nhn.android.calendar.feature.mobile.pep.logic.state

import com.nhn.android.calendar.feature.mobile.pep.logic.nlog.CalendarPepNLogSender

internal fun CalendarPepViewState.toPepNLogParams(): CalendarPepNLogSender.PepNLogParams? {
    return if (!key.isNullOrEmpty() && !contentId.isNullOrEmpty() && !contentCategory.isNullOrEmpty()) {
        CalendarPepNLogSender.PepNLogParams(
            canvasId = key,
            triggerId = keyWithTimestamp(),
            triggerTs = requestTimestamp,
            contentId = contentId,
            contentViewTs = receivedTimestamp,
            contentCat = contentCategory,
        )
    } else {
        null
    }
}

/**
 * Joins key and requestTimestamp with a slash, so key "k" with timestamp 1700 gives "k/1700"; a
 * null key yields empty text.
 */
internal fun CalendarPepViewState.keyWithTimestamp(): String = key?.let { "$it/${requestTimestamp}" } ?: ""
