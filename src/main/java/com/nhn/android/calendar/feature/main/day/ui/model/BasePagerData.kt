/*
 * Base for the day pager's cached data: subclasses supply the backing map, a pager index and a
 * typed lookup, while putData and clearData write straight through to that map and
 * getLoadRequestDates turns a key into the window of dates to load.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport

abstract class BasePagerData<T : Any?, R : Any> {
    abstract val index: Int
    abstract fun nextPager(): BasePagerData<T, R>
    abstract val map: BasePagerDataMap<T>

    open val windowSize: Int = DEFAULT_WINDOW_SIZE

    abstract fun getData(key: Long): R?

    fun putData(key: Long, data: T) {
        map.put(key, data)
    }

    fun clearData() {
        map.reset()
    }

    open fun getLoadRequestDates(key: Long, hasCache: Boolean): LoadRequestDateList {
        // Request the dates of a window centred on the given key
        val loadServerDataIndex = windowSize / 2
        // With windowSize 5 the half is 2, so key 100 covers keys 98 through 102, five dates.
        val dayPagerIndexArray = (key - loadServerDataIndex)..(key + loadServerDataIndex)
        val data = dayPagerIndexArray.map {
            LocalDateSupport.dateAfterMinimumDays(it.toInt())
        }.toList()
        return LoadRequestDateList(data)
    }

    companion object {
        const val DEFAULT_WINDOW_SIZE = 5
    }
}
