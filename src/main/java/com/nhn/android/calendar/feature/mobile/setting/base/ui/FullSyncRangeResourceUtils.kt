package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.content.Context
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange
import com.nhn.android.calendar.feature.mobile.setting.R

/**
 * Every FullSyncRange value must have a branch here. The when has no else branch, so a new value
 * will not compile until it is given a string.
 */
object FullSyncRangeResourceUtils {

    /**
     * Lets Java callers call getTitle statically instead of going through INSTANCE.
     */
    @JvmStatic
    fun getTitle(fullSyncRange: FullSyncRange, context: Context): String {
        return context.getString(
            when (fullSyncRange) {
                FullSyncRange.WEEK_2 -> R.string.sync_cycle_last_2_weeks
                FullSyncRange.MONTH_1 -> R.string.sync_cycle_last_1_months
                FullSyncRange.MONTH_3 -> R.string.sync_cycle_last_3_months
                FullSyncRange.MONTH_6 -> R.string.sync_cycle_last_6_months
                FullSyncRange.YEAR_1 -> R.string.sync_cycle_last_1_years
                FullSyncRange.YEAR_2 -> R.string.sync_cycle_last_2_years
                FullSyncRange.ALL -> R.string.sync_cycle_all
            },
        )
    }
}
