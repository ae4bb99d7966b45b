/*
 * Bundles one save request: the event as it was (null when there was none), the event to store,
 * the edit type, and whether the repeat rule changed.
 */
package com.nhn.android.calendar.feature.detail.data.ui

import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.legacy.model.db.event.EventData

data class ScheduleUpdateData(
    val original: EventData?,
    val saveTarget: EventData,
    val editType: EditType,
    val isRRuleChanged: Boolean,
)
