package com.nhn.android.calendar.feature.main.day.ui

import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel

/**
 * Base of the day screens, the list ([DayViewFragment]) and the time line
 * ([com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment]): both drive the
 * activity-scoped [DayViewModel], which the day pages share.
 */
abstract class BaseDayViewFragment : Hilt_BaseDayViewFragment() {
    protected val viewModel: DayViewModel by activityViewModels()
}
