/*
 * Day-view pager data backed by a shared map of schedule lists keyed by day number. Each nextPager
 * copy keeps the same map, and load requests skip days already holding valid data unless a cache
 * exists.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import android.util.LongSparseArray
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.data.day.DayScheduleModelList

/**
 * The constructor is private; create() gives an empty map at index 0.
 */
class DayPagerData private constructor(
    override val map: DayPagerDataMap = DayPagerDataMap(LongSparseArray()),
    override val index: Int = 0,
) : BasePagerData<DayPagerDataMap.Data, DayScheduleModelList>() {

    override fun nextPager(): DayPagerData {
        return DayPagerData(map, index + 1)
    }

    override fun getData(key: Long): DayScheduleModelList? {
        return map[key]?.dayScheduleModelList
    }

    override fun getLoadRequestDates(key: Long, hasCache: Boolean): LoadRequestDateList {
        if (hasCache) {
            return super.getLoadRequestDates(key, hasCache)
        }

        // Keys follow daysSinceMinimumDate, the inverse of the dateAfterMinimumDays mapping that
        // built the dates, so each date finds its own map entry.
        val dates = super.getLoadRequestDates(key, hasCache).filter { date ->
            DayPagerDataMap.isInvalid(map[date.daysSinceMinimumDate().toLong()])
        }

        return LoadRequestDateList(dates)
    }

    companion object {
        fun create(): DayPagerData {
            return DayPagerData()
        }
    }
}
