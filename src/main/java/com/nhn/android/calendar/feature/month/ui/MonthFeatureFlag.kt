/*
 * Picks between the Compose and legacy month implementations using the remote-config month flag.
 * Both functions read the flag on every call. A fragment and its resource loading therefore match
 * only if the flag holds the same value between the two calls.
 */
package com.nhn.android.calendar.feature.month.ui

import androidx.fragment.app.Fragment
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.domain.schedule.GetMonthResourceMapUseCase
import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine
import com.nhn.android.calendar.feature.main.month.ui.MonthViewFragment
import com.nhn.android.calendar.feature.mobile.month.ui.MonthComposeFragment
import com.nhn.android.calendar.legacy.datetime.Datetime

internal object MonthFeatureFlag {
    fun createMonthFragment(): Fragment {
        return when {
            MobileRemoteConfig.featureFlag.month -> {
                MonthComposeFragment()
            }
            else -> {
                MonthViewFragment()
            }
        }
    }

    fun loadMonthResources(
        dateTime: Datetime,
        forcedRefresh: Boolean,
        getMonthResourceMapUseCase: GetMonthResourceMapUseCase,
    ) {
        when {
            MobileRemoteConfig.featureFlag.month -> {
                // Only the date part of the Datetime reaches the use case.
                val fromDate = dateTime.toLocalDate()
                getMonthResourceMapUseCase.getResourceMap(fromDate, forcedRefresh)
            }
            else -> {
                // The legacy loader takes the inverse flag: forcedRefresh = true becomes useCache
                // = false, which bypasses the cache.
                MonthScheduleLoaderEngine.load(dateTime, useCache = !forcedRefresh)
            }
        }
    }
}
