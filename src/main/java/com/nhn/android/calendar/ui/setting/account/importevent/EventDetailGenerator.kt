/*
 * Builds the event detail for an import, keeping only the description as memo, passed through
 * truncate(10000), or an empty string when absent.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.model.EventDetail
import com.nhn.android.calendar.core.common.support.extension.truncate

class EventDetailGenerator {
    fun generateDetail(importEvent: ImportEvent): EventDetail {
        return EventDetail().apply {
            memoContent = importEvent.description?.truncate(10000) ?: ""
        }
    }
}
