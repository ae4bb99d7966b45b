package com.nhn.android.calendar.feature.main.day.ui;

import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import org.jetbrains.annotations.NotNull;

public interface DayItemClickListener {

    void onEmptyClick();

    void onScheduleClick(@NotNull ScheduleUIResource schedule, boolean isBadPerspective);

    void onTodoClick(@NotNull TodoUIResource todo, boolean isBadPerspective);

    void onEventClick(@NotNull UIEventResource event);
}
