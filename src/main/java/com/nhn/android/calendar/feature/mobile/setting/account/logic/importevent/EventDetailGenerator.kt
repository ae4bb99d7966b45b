/*
 * Builds the event detail for an import, holding only the memo: the description passed through
 * truncate with a limit of 10000, or an empty string when there is none.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.core.common.support.extension.truncate
import com.nhn.android.calendar.legacy.model.db.event.EventDetail

internal class EventDetailGenerator {

    fun generate(importEvent: ImportEvent): EventDetail {
        val description = importEvent.description?.truncate(10000) ?: ""
        return EventDetail().apply {
            memoContent = description
        }
    }
}
