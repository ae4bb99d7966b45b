/*
 * Groups the dual view's event classes under one sealed interface so they are referenced as
 * DualViewEvent.X.
 */
package com.nhn.android.calendar.feature.main.dual.ui.event

import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.legacy.datetime.Datetime

/**
 * DualView 관련 이벤트 모음.
 */
sealed interface DualViewEvent {
    /**
     * Carries both the old and new view type, so a receiver can react to the specific transition.
     */
    class DualViewTypeChanged(
        val previousViewType: DualViewType,
        val currentViewType: DualViewType,
    )

    class ShowMonthView(val datetime: Datetime)

    class ShowDualView

    class ShowMonthViewFromMonthView

    class ShowDualViewFromMonthView

    class ScrollStateChanged(val scrolling: Boolean)
}
