/*
 * Maps stored integers and schedule types onto the kinds of write screen, and falls back to EVENT
 * whenever nothing matches.
 */
package com.nhn.android.calendar.ui.write;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.model.type.ScheduleType;

/**
 * 일정 저장 화면의 타입 정보.
 */
public enum WriteType {

    EVENT,      // 일반일정
    TODO,       // Todo
    ANNIVERSARY,// 기념일
    TIMETABLE,  // 시간표
    SUBJECT,    // 과목
    CALENDAR;

    @NonNull
    public static WriteType get(int typeVal) {
        for (WriteType type: values()) {
            if (type.ordinal() == typeVal) {
                return type;
            }
        }

        return EVENT;
    }

    @NonNull
    public static WriteType toWriteType(ScheduleType scheduleType) {
        return scheduleType == ScheduleType.TODO ? TODO :
                scheduleType == ScheduleType.ANNIVERSARY ? ANNIVERSARY :
                EVENT;
    }
}
