/*
 * Lists the kinds of write screen, each tied to a title string resource, and converts an ordinal
 * or a ScheduleType into a constant. getTitle combines the ScheduleType lookup with the app
 * context to return the title text.
 */
package com.nhn.android.calendar.ui.main.write;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.ScheduleType;

@Deprecated
public enum WriteType {
    EVENT(R.string.write_schedule), // 일정 작성
    ANNIVERSARY(R.string.write_anniversary), // 기념일 작성
    TODO(R.string.create_todo), // 할 일(투두) 작성
    TIMETABLE(R.string.timetable_write), // 시간표 작성
    /**
     * SUBJECT shares its title resource with TIMETABLE.
     */
    SUBJECT(R.string.timetable_write), // 시간표 과목 작성
    CALENDAR(R.string.new_calendar_create); // 캘린더 작성

    private int titleRes;

    public int getTitleRes() {
        return titleRes;
    }

    WriteType(int titleRes) {
        this.titleRes = titleRes;
    }


    public static String getTitle(ScheduleType scheduleType) {
        WriteType type = get(scheduleType);
        return AppComponents.getContext().getString(type.getTitleRes());
    }

    public static WriteType get(int index) {
        for (WriteType writeType : WriteType.values()) {
            if (writeType.ordinal() == index) {
                return writeType;
            }
        }

        return WriteType.EVENT;
    }


    public static WriteType get(ScheduleType scheduleType) {
        if (scheduleType == ScheduleType.TODO) {
            return TODO;
        }

        if (scheduleType == ScheduleType.ANNIVERSARY) {
            return ANNIVERSARY;
        }

        return EVENT;
    }
}
