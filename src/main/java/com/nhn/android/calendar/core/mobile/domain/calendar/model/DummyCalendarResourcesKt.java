package com.nhn.android.calendar.core.mobile.domain.calendar.model;

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource;
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType;
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder;
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource;
import com.nhn.android.calendar.core.model.acl.ACLRole;
import com.nhn.android.calendar.core.model.calendar.CalendarType;

import org.jetbrains.annotations.NotNull;

public final class DummyCalendarResourcesKt {
    /**
     * Baseline fixture with id 1, NORMAL type and MASTER role. It is the only fixture that passes
     * 0 as the ninth argument and true as the fourteenth.
     */
    @NotNull
    private static final CalendarResource normalCalendar = new CalendarResource(1L, "calendarPath", "내 캘린더", "", 1, CalendarType.NORMAL, false, ACLRole.MASTER, 0, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), true, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2018-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * Matches the baseline except for id 4, its name, its timestamp, 1 as the ninth argument and
     * false as the fourteenth. It is the only fixture that passes true as the seventh argument.
     */
    @NotNull
    private static final CalendarResource sharedCalendar = new CalendarResource(4L, "calendarPath", "공유 캘린더", "", 1, CalendarType.NORMAL, true, ACLRole.MASTER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2020-10-17T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * The only fixture with TIMETABLE type. It is also the only one that passes true as the
     * seventeenth argument, with every other position matching the habit, diary, subscribed and
     * reservation fixtures.
     */
    @NotNull
    private static final CalendarResource timetableCalendar = new CalendarResource(5L, "calendarPath", "시간표 캘린더", "", 1, CalendarType.TIMETABLE, false, ACLRole.MASTER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", true, false, "", "", "owner", "owner@mail.example", 0, "2020-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    @NotNull
    private static final TodoCalendarResource todoCalendar = new TodoCalendarResource(6L, 1, "할 일 캘린더", "calendarPath", CalendarType.TODO, "", "", ACLRole.MASTER, AlarmActionType.NONE, false, "", "", false, "", true, "", 1, "2020-10-18T11:57:39.000Z");

    /**
     * The habit, diary, subscribed and reservation fixtures are identical apart from id, name,
     * CalendarType and ACLRole. This one is HABIT type with MASTER role and id 7.
     */
    @NotNull
    private static final CalendarResource habitCalendar = new CalendarResource(7L, "calendarPath", "습관 캘린더", "", 1, CalendarType.HABIT, false, ACLRole.MASTER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2020-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    @NotNull
    private static final CalendarResource diaryCalendar = new CalendarResource(8L, "calendarPath", "다이어리 캘린더", "", 1, CalendarType.DIARY, false, ACLRole.MASTER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2020-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * Keeps NORMAL type, like the baseline, but takes SUBSCRIBER instead of MASTER as its role.
     */
    @NotNull
    private static final CalendarResource subscribedCalendar = new CalendarResource(9L, "calendarPath", "구독 캘린더", "", 1, CalendarType.NORMAL, false, ACLRole.SUBSCRIBER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2020-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * The only fixture with ASSOCIATE role, paired with RESERVATION type and id 10.
     */
    @NotNull
    private static final CalendarResource reservationCalendar = new CalendarResource(10L, "calendarPath", "네이버 예약 캘린더", "", 1, CalendarType.RESERVATION, false, ACLRole.ASSOCIATE, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "owner", "owner@mail.example", 0, "2020-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * Has id -1 and empty strings where the other fixtures hold the path, name and owner values.
     * It is the only fixture that passes 5 as the fifth argument.
     */
    @NotNull
    private static final CalendarResource emptyCalendar = new CalendarResource(-1L, "", "", "", 5, CalendarType.NORMAL, false, ACLRole.MASTER, 1, true, ReminderActionType.Companion.getDefaultAction(), TimeScheduleReminder.Companion.getTenMinuteAgo(), AllDayScheduleReminder.Companion.getDefaultReminder(), false, "", "", false, false, "", "", "", "", 0, "2023-10-18T11:57:39.000Z", false, "", false, false, ReminderActionType.Companion.getDefaultAction(), ReminderActionType.Companion.getDefaultAction());

    /**
     * Like every getter below, this returns the same static instance on each call.
     */
    @NotNull
    public static final CalendarResource getNormalCalendar() {
        return normalCalendar;
    }

    @NotNull
    public static final CalendarResource getDiaryCalendar() {
        return diaryCalendar;
    }

    @NotNull
    public static final CalendarResource getHabitCalendar() {
        return habitCalendar;
    }

    @NotNull
    public static final CalendarResource getReservationCalendar() {
        return reservationCalendar;
    }

    @NotNull
    public static final CalendarResource getSharedCalendar() {
        return sharedCalendar;
    }

    @NotNull
    public static final CalendarResource getSubscribedCalendar() {
        return subscribedCalendar;
    }

    @NotNull
    public static final CalendarResource getTimetableCalendar() {
        return timetableCalendar;
    }

    @NotNull
    public static final TodoCalendarResource getTodoCalendar() {
        return todoCalendar;
    }

    /**
     * Returns the id -1 fixture built with empty identifying strings.
     */
    @NotNull
    public static final CalendarResource getEmptyCalendar() {
        return emptyCalendar;
    }
}
