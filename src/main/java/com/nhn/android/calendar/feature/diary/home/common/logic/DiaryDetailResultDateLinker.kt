/*
 * Holds at most one date-change listener and passes each reported date on to it; a date reported
 * while no listener is set is dropped.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic

import java.time.LocalDate

class DiaryDetailResultDateLinker {
    private var listener: OnDateChangedListener? = null

    fun clearListener() {
        listener = null
    }

    fun notifyDateChanged(date: LocalDate) {
        listener?.onDateChanged(date)
    }

    /**
     * Replaces any listener set before, so only the latest one receives dates.
     */
    fun setListener(listener: OnDateChangedListener) {
        this.listener = listener
    }

    fun interface OnDateChangedListener {
        fun onDateChanged(date: LocalDate)
    }
}
