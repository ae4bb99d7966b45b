/*
 * Forwards an annual-event refresh for a year range, with its force flag unchanged, to the static
 * AnnualEventApp loader behind an injectable interface.
 */
package com.nhn.android.calendar.data.util

import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventAppDelegator
import com.nhn.android.calendar.core.model.date.YearRange
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import javax.inject.Inject

class DefaultAnnualEventAppDelegator @Inject constructor() : AnnualEventAppDelegator {
    override fun refreshAnnualEvents(range: YearRange, forceRefresh: Boolean) {
        AnnualEventApp.populateAnnualEvents(range, forceRefresh)
    }
}
