/*
 * Reacts to a time zone change by rebuilding the state that depends on the zone. reset refreshes
 * AppClock and reads the saved zone name. It stores that zone's country code as the annual event
 * update date, clears the annual event cache, queues the annual event update worker and refreshes
 * the UI resources.
 */
package com.nhn.android.calendar.core.mobile.initialize

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO
import com.nhn.android.calendar.legacy.event.UiUpdater
import com.nhn.android.calendar.work.mobile.annualevent.AnnualEventUpdateWorker

object TimeZoneEvent {

    private fun computeAnnualEventUpdateDate(zoneName: String): String {
        // When TimezoneBO finds no country code for the zone, this returns an empty string.
        return TimezoneBO().getCountryCode(zoneName).orEmpty()
    }

    @JvmStatic
    fun reset() {
        AppDate.refreshAppClock()
        val timeZone = Settings.getInstance().getTimezone()
        val update = computeAnnualEventUpdateDate(timeZone)
        NaverCalendarInfo.setAnnualEventUpdateDate(update, null)
        AnnualEventApp.clear()
        AnnualEventUpdateWorker.enqueue(ContextLocator.getApplicationContext())
        UiUpdater.updateWithResetResource()
    }
}
