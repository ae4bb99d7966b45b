/*
 * Persists a per-day call count as one "date,count" string, using NaverNotiRateLimitValue to
 * format and parse it. getCount returns the stored count only when the stored date equals the
 * requested day, so a new day reads as 0 without any clearing. clear stores an empty string, which
 * parses as today with 0.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import java.time.LocalDate

import javax.inject.Inject

class NaverNotiRateLimitDataStore @Inject constructor(
    context: Context,
) : BasePreferences(context), RateLimitDataStore {

    override fun saveCount(date: LocalDate, currentCount: Int) {
        val sharedPrefValue = NaverNotiRateLimitValue.formatValue(date, currentCount)

        putString(callCountKey, sharedPrefValue)
    }

    override fun getCount(date: LocalDate): Int {
        // An unset key reads as today with count 0.
        val defaultValue = NaverNotiRateLimitValue.formatToday()
        val targetValue = getString(callCountKey, defaultValue)

        val (targetDate, targetCount) = NaverNotiRateLimitValue.parseValue(targetValue)

        return if (date == targetDate) targetCount else 0
    }

    override fun clear() {
        putString(callCountKey, "")
    }

    companion object {
        private const val callCountKey = "current_call_count"
    }
}
