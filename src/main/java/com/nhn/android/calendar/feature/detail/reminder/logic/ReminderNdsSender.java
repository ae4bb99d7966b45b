/*
 * Contract that ReminderViewModel uses to send reminder events. Added, removed and updated take a
 * ReminderType. One variant adds an AlarmType, and another takes a ScheduleType with a
 * ReminderUiType. clearAll, sendRefresh and sendAll take no arguments. Every parameter is marked
 * NotNull.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;

import org.jetbrains.annotations.NotNull;

public interface ReminderNdsSender {

    void clearAll();

    void sendAdded(@NotNull ReminderType reminderType);

    void sendRemoved(@NotNull ReminderType reminderType);

    void sendUpdated(@NotNull ReminderType reminderType);

    void sendRefresh();

    void sendWithAlarm(@NotNull ReminderType reminderType, @NotNull AlarmType alarmType);

    void sendForSchedule(@NotNull ScheduleType scheduleType, @NotNull ReminderUiType uiType);

    void sendAll();
}
