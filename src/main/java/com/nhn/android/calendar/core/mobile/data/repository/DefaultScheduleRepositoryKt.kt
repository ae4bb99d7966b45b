/*
 * Builds a ChangeInfo.EventChangeInfo for an event. Server id, eTag and the habit flag come from
 * the wrapped event, while the completion flag and exDate come from the caller.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo
import com.nhn.android.calendar.legacy.model.db.event.EventData

fun EventData.toEventChangeInfo(isComplete: Boolean, exDate: String) =
    ChangeInfo.EventChangeInfo(
        serverId = event.scheduleId,
        isComplete = isComplete,
        eTag = event.eTag,
        isHabit = event.scheduleType.isHabit(),
        exDate = exDate
    )
