/*
 * Lists lunar date labels for a date range. It keeps only dates whose lunar string is non-empty
 * and pairs each kept date with that string.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.extension.toLunarDateString
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.filterDates
import com.nhn.android.calendar.core.mobile.domain.lunar.LunarRepository
import com.nhn.android.calendar.core.model.date.LunarResource
import javax.inject.Inject

internal class DefaultLunarRepository @Inject constructor() : LunarRepository {

    override fun getLunarResources(dateRange: LocalDateRange): List<LunarResource> {
        // The lunar string is computed twice for each kept date, once in the filter and once for
        // the resource.
        return dateRange.filterDates { date -> date.toLunarDateString().isNotEmpty() }
            .map { LunarResource(it, it.toLunarDateString()) }
    }
}
