/*
 * Builds a copy of a SyncInfo whose events each keep only the first 500 characters of their memo
 * text; shorter memos pass through unchanged.
 */
package com.nhn.android.calendar.core.transfer.support

import com.nhn.android.calendar.core.transfer.model.Event
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData.SyncInfo

private fun truncateEvent(event: Event): Event {
    return event.copy(
        memoContent = event.memoContent.take(500),
    )
}

fun SyncInfo.truncateSyncInfoEvents(): SyncInfo {
    return this.copy(
        eventList = eventList.map { truncateEvent(it) },
    )
}
