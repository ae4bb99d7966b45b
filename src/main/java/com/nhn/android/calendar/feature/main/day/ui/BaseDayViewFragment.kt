package com.nhn.android.calendar.feature.main.day.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel
import com.nhn.android.calendar.legacy.event.EventBusProvider

/**
 * Base of the day screens, the list ([DayViewFragment]) and the time line
 * ([com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment]): both drive the
 * activity-scoped [DayViewModel], which the day pages share, and both take event-bus messages from
 * onCreate to onDestroy.
 */
abstract class BaseDayViewFragment : Hilt_BaseDayViewFragment() {
    protected val viewModel: DayViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProvider.register(this)
    }

    override fun onDestroy() {
        EventBusProvider.unregister(this)
        super.onDestroy()
    }

    /**
     * The parent scroll view starts scrollable; the day content switches it afterwards.
     */
    protected fun initListeners(dayView: DayNestedScrollView) {
        dayView.setCanScrollVertically(true)
    }
}
