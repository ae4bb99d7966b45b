/*
 * Serves time zone search and the country code for the app clock's current zone. List and
 * single-zone lookups go straight to TimezoneBO queries. getTimeZoneId reads the code stored in
 * AnnualEventApp under AppClock.zoneId. If none is stored, it queries TimezoneBO and writes the
 * result back through setTimeZoneId, so the next read finds it.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class DefaultTimeZoneRepository @Inject constructor(
    private val timezoneBO: TimezoneBO,
) : TimeZoneRepository {

    @WorkerThread
    override fun getTimeZoneList(query: String): ArrayList<TimeZoneViewInfo> {
        // A blank query such as "  " returns an empty list without querying the database.
        return if (query.isBlank()) arrayListOf() else timezoneBO.searchTimezones(query)
    }

    override fun getTimeZoneId(): String? {
        // Falls back to the database lookup and caches the result for the current zone
        return getDefaultTimeZoneId() ?: timezoneBO.getCountryCode(AppClock.zoneId).also {
            setTimeZoneId(it)
        }
    }

    override fun setTimeZoneId(timezoneId: String?) {
        // A null id is passed on as an empty string, since addCountryCode takes a non-null value
        // here.
        AnnualEventApp.addCountryCode(AppClock.zoneId, timezoneId ?: "")
    }

    override fun getDefaultTimeZoneId(): String? {
        // Keyed by AppClock.zoneId, so a change of the clock's zone reads a different entry.
        return AnnualEventApp.getCountryCode(AppClock.zoneId)
    }

    @WorkerThread
    override fun getTimeZone(tzId: String): TimeZoneViewInfo? {
        return timezoneBO.getTimezoneViewInfo(tzId)
    }

    companion object {
        /**
         * JvmStatic lets Java code call create as a static method, which builds the repository
         * with a new TimezoneBO.
         */
        @JvmStatic
        fun create() = DefaultTimeZoneRepository(
            timezoneBO = TimezoneBO(),
        )
    }
}
