/*
 * Finds the country for the app's current time zone and runs an annual-event update for it.
 * updateForCurrentZone reads the zone id from AppClock, maps it to a country code through
 * TimezoneBO, and passes a non-blank code to a new AnnualEventUpdateTask. A blank zone id or a
 * zone with no country ends the call with a warning. getInstance hands out one shared instance.
 */
package com.nhn.android.calendar.legacy.annualevent

import android.content.Context
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * 연간 일정을 업데이트 하는 클래스.
 */
class AnnualEventUpdater private constructor(private val context: Context) {

    private val timezoneBO = TimezoneBO()

    private fun getCountryCode(zoneId: String): String? {
        return timezoneBO.getCountryCode(zoneId)
    }

    @WorkerThread
    fun updateForCurrentZone() {
        val zoneId = AppClock.getZoneId()
        if (StringUtils.isBlank(zoneId)) {
            Timber.w("AnnualEventUpdate failed, because tzId is null or empty")
            return
        }

        val countryCode = getCountryCode(zoneId)
        if (countryCode.isNullOrBlank()) {
            Timber.w("AnnualEvent not supported TimezoneId($zoneId)")
            return
        }
        // A new task per call, so its per-run fields never carry over between updates.
        AnnualEventUpdateTask(context).updateAnnualEvents(countryCode)
    }

    companion object {
        /**
         * Holds the first instance created. Later getInstance calls return it and ignore their
         * context argument.
         */
        private var instance: AnnualEventUpdater? = null

        @JvmStatic
        fun getInstance(context: Context): AnnualEventUpdater {
            return instance ?: AnnualEventUpdater(context).also { instance = it }
        }
    }
}
