package com.nhn.android.calendar.db.model;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.TimeZone;

public class TodoData {
    /**
     * Created eagerly, so setTodoUserInfo and setTodoNote work before any setTodo call. The other
     * parts start null.
     */
    public Todo todo = new Todo();
    public TodoGroup group;
    public TodoRepetition repetition;
    public TodoNotification notification;
    public TodoCalendar calendar;
    public TodoMemo memo = null;

    /**
     * Requires a notification. It returns the position of the action type, the inverse of
     * setNotificationActionType.
     */
    public int getAlarmPosition() {
        return notification.getPosition();
    }

    public long getTodoId() {
        return todo.todoId;
    }

    public Todo getTodo() {
        return todo;
    }

    @Override
    public TodoData clone() {
        TodoData data = new TodoData();

        data.todo = todo.clone();

        if (calendar != null) {
            data.calendar = calendar.clone();
        }

        if (group != null) {
            data.group = group.clone();
        }

        if (memo != null) {
            data.memo = memo.clone();
        }

        data.notification = notification == null ? null : notification.clone();
        data.repetition = repetition == null ? null : repetition.clone();

        return data;
    }

    public TodoNotification getNotification() {
        return notification;
    }

    public boolean hasNotification() {
        return notification != null;
    }

    public String getAlarmText(Datetime now) {
        if (hasNotification() == false) {
            return null;
        }

        // Only repeating to-dos replace the full date with a relative label. Non-repeating ones
        // keep the full date followed by a space, plus the extra space added below.
        boolean isRepeat = todo.repeatCompositionType != RepeatCompositionType.NONE;

        // Works on a copy of the schedule after it has been converted from GMT to the calendar
        // time zone.
        Datetime scheduleTime = notification.getScheduleDatetime().clone();

        String date = scheduleTime.formatFullDate() + " ";
        if (isRepeat) {
            // Compares the schedule with now, one day before and seven days before. Any other
            // offset falls back to the same label as the first branch.
            if (scheduleTime.isEqualTo(now, true)) {
                date = AppComponents.getString(R.string.alarm_time_day);
            } else if (scheduleTime.isEqualTo(now.minusDays(1), true)) {
                date = AppComponents.getString(R.string.alarm_time_before_day);
            } else if (scheduleTime.isEqualTo(now.minusDays(7), true)) {
                date = AppComponents.getString(R.string.alarm_time_before_week);
            } else {
                date = AppComponents.getString(R.string.alarm_time_day);
            }
        }

        date += " ";

        String time = null;

        // Converts to a 12-hour clock. For example, 13 gives 1, 12 stays 12, and 0 becomes 12. A
        // time of 13:05 therefore gives hour 1 and minute 5 in the pm format.
        int hour = scheduleTime.getHour();
        hour = hour % 12;
        hour = hour == 0 ? 12 : hour;

        // isAfterTime(11, 59) picks the pm format over the am one. The hour passed in is already
        // in 12-hour form.
        if (scheduleTime.isAfterTime(11, 59)) {
            time = date + String.format(AppComponents.getString(R.string.time_pm_string_format),hour,
                scheduleTime.getMinute());
        } else {
            time = date + String.format(AppComponents.getString(R.string.time_am_string_format), hour,
                scheduleTime.getMinute());
        }

        time += " ";

        // Appends the popup or mail label. Any other action type leaves only the trailing space.
        if (notification.actionType == AlarmActionType.POPUP) {

            time += AppComponents.getString(R.string.popup);

        } else if (notification.actionType == AlarmActionType.MAIL) {

            time += AppComponents.getString(R.string.mail);

        }
        return time;
    }

    /**
     * Returns an index rather than a day count. It is 0 when the alarm falls at the end time, 1
     * when one day before, and 2 when seven days before. Example: end on a Monday and alarm on the
     * Monday before match the plusDays(7) check and give 2. No end date, or any other gap, gives
     * 0. A notification must exist when an end is set.
     */
    public int getAlarmDaysBefore() {
        if (todo.endDatetime == null) {
            return 0;
        }

        Datetime endDatetime = getTodo().getEnd();
        Datetime scheduleDatetime = new Datetime(notification.scheduleTime);

        if (scheduleDatetime.isEqualTo(endDatetime, true)) {
            return 0;
        } else if (scheduleDatetime.clone().plusDays(1).isEqualTo(endDatetime, true)) {
            return 1;
        } else if (scheduleDatetime.clone().plusDays(7).isEqualTo(endDatetime, true)) {
            return 2;
        }

        return 0;
    }

    public String getAlarmScheduleTime() {
        return notification.getScheduleTime();
    }

    public void clearNotification() {
        notification = null;
    }

    /**
     * Returns null when the to-do does not repeat or has no rule. For a repeating to-do,
     * repetition must be non-null. A cycle of 1 uses the single-unit formats, while other cycles
     * pass the number. For example, weekly with cycle 2 formats write_repeat_week with 2. Repeat
     * types other than the four listed add no phrase.
     */
    public String getRepeatText() {
        if (todo.repeatCompositionType == RepeatCompositionType.NONE) {
            return null;
        }

        if (repetition.getRepeatRule() == null) {
            return null;
        }

        RepetitionUiModel repetitionModel = RepetitionUiModelConverter.fromTodo(repetition.getRepeatRule(), todo);

        RepeatType repeatType = repetitionModel.getRepeatTypeValue();
        int repeatCycle = repetitionModel.getRepeatCycleValue();

        String time = "";

        if (repeatCycle == 1) {
            if (repeatType == RepeatType.DAILY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_single_day),
                    "");
            } else if (repeatType == RepeatType.WEEKLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_single_week),
                    "");
            } else if (repeatType == RepeatType.MONTHLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_single_month),
                    "");
            } else if (repeatType == RepeatType.YEARLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_single_year),
                    "");
            }
        } else {
            if (repeatType == RepeatType.DAILY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_day),
                    repeatCycle, "");
            } else if (repeatType == RepeatType.WEEKLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_week),
                    repeatCycle, "");
            } else if (repeatType == RepeatType.MONTHLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_month),
                    repeatCycle, "");
            } else if (repeatType == RepeatType.YEARLY) {
                time += String.format(AppComponents.getString(R.string.write_repeat_year),
                    repeatCycle, "");
            }
        }

        // A limited repeat adds a second line with the range from the to-do's end date to the
        // repeat end date.
        if (!repetitionModel.isUnlimitedRepeatValue()) {
            time += "\n";
            time += todo.getEnd().formatFullDate() + " - " + todo.getRepeatEndDate().formatFullDate();
        }

        return time;
    }

    public void setTodo(Todo todo) {
        this.todo = todo;
    }

    public void setTodoUserInfo(String userId, String userName) {
        todo.assigneeUserId = userId;
        todo.assigneeName = userName;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = new TodoCalendar();

        this.calendar.calendarId           = calendar.calendarId;
        this.calendar.categoryColorId      = calendar.colorId;
        this.calendar.calendarName         = calendar.name;
        this.calendar.calendarPath         = calendar.path;
        this.calendar.calendarType         = calendar.type;

        this.calendar.domainName           = calendar.domainName;
        this.calendar.domainId             = calendar.domainId;
        this.calendar.aclRole              = calendar.role;
        this.calendar.alarmActionType      = calendar.alarmActionType;

        this.calendar.open                 = calendar.open;
        this.calendar.openUrl              = calendar.openUrl;
        this.calendar.ownerId              = calendar.ownerId;
        this.calendar.share                = calendar.shared;

        this.calendar.syncToken            = calendar.syncToken;
        this.calendar.visible              = calendar.visible;
        this.calendar.ctag                 = calendar.ctag;
    }

    public void setTodoNote(String note) {
        // note must be non-null. Surrounding whitespace is dropped before it is stored.
        todo.todoDescription = note.trim();
    }

    public void setNotificationActionType(int actionType) {
        // Requires an existing notification. 0 selects popup and any other value selects mail.
        this.notification.setActionType(actionType);
    }

    public void setMemo(String memoContent) {
        String content = memoContent.trim();
        if (content.length() > 0) {
            this.memo = new TodoMemo();

            memo.todoId = todo.todoId;
            memo.content = content;
            memo.registerUserId   = AuthHelper.getAccount().getLoginId();
            memo.registerDatetime = Datetime.nowLegacy().setTimeZone(TimeZone.getTimeZone
                    ("GMT")).toString();
            memo.registerName     = NaverCalendarInfo.getMyNickname();
            memo.modifyDatetime   = memo.registerDatetime;
        }
    }

    public void setRepetition(TodoRepetition repetition) {
        this.repetition = repetition;
    }

    /**
     * Always replaces the current notification. The schedule is cloned before its zone changes, so
     * the caller's Datetime is left as it was. The stored GMT string is what getScheduleDatetime
     * later parses.
     */
    public void setNotification(long todoId, Datetime scheduleTime, int actionType) {
        TodoNotification notification = new TodoNotification();
        notification.todoId = todoId;
        notification.setActionType(actionType);
        notification.scheduleTime = scheduleTime.clone().setTimeZone(CalendarTime.GMT_TIME_ZONE).toString();

        this.notification = notification;
    }
}
