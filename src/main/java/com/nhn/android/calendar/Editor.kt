/*
 * Maps each kind of editable item to an Activity class held in target, and converts a schedule
 * type to one of the two schedule editors.
 */
package com.nhn.android.calendar

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportActivity
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteActivity
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity

/**
 * PLAN and ANNIVERSARY share ScheduleDetailActivity, so target alone does not tell them apart;
 * compare the enum constant itself.
 */
enum class Editor(val target: Class<*>) {
    PLAN(ScheduleDetailActivity::class.java),
    ANNIVERSARY(ScheduleDetailActivity::class.java),
    TODO(TodoWriteActivity::class.java),
    TIMETABLE(WriteTimetableActivity::class.java),
    SUBJECT(WriteSubjectActivity::class.java),
    CALENDAR(CalendarDetailActivity::class.java),
    DIARY(DiaryDetailActivity::class.java),
    HABIT(HabitReportActivity::class.java),
    ;

    companion object {
        /**
         * Only ScheduleType.ANNIVERSARY yields ANNIVERSARY; every other schedule type, listed or
         * not, falls to PLAN.
         */
        @JvmStatic
        fun toEditor(scheduleType: ScheduleType): Editor =
            when (scheduleType) {
                ScheduleType.ANNIVERSARY -> ANNIVERSARY
                else -> PLAN
            }
    }
}
