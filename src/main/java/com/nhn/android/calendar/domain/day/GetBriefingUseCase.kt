/*
 * Starts a briefing load for a date by passing the date and callback on to a BriefingManager.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.briefing.BriefingManager
import java.time.LocalDate
import javax.inject.Inject

class GetBriefingUseCase @Inject constructor() {

    fun loadBriefing(
        localDate: LocalDate,
        callback: BriefingManager.Callback,
    ) {
        // Each call makes a new manager, and results come back only through the callback.
        BriefingManager().start(localDate, callback)
    }
}
