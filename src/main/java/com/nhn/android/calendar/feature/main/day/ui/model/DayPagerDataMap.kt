/*
 * Holds per-day pager data keyed by a long date. reset flags every entry as invalidated but keeps
 * its schedule list, and isInvalid treats a missing entry and an invalidated one alike, so both
 * count as needing reload.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import android.util.LongSparseArray

import androidx.compose.runtime.Stable
import androidx.core.util.forEach

import com.nhn.android.calendar.data.day.DayScheduleModelList

@Stable
class DayPagerDataMap(
    map: LongSparseArray<DayPagerDataMap.Data>,
) : BasePagerDataMap<DayPagerDataMap.Data>() {

    private val dataMap: LongSparseArray<Data> = map

    override fun getValues(): LongSparseArray<Data> = dataMap

    override fun reset() {
        // 기존 리스트를 삭제하지 않은 채로 invalidate 처리를 한다.
        dataMap.forEach { date, data ->
            dataMap.put(date, data.copy(isInvalidated = true))
        }
    }

    data class Data(
        val dayScheduleModelList: DayScheduleModelList = DayScheduleModelList(emptyList()),
        val isInvalidated: Boolean = false,
    )

    companion object {
        fun isInvalid(value: Data?): Boolean {
            return value == null || value.isInvalidated
        }
    }
}
