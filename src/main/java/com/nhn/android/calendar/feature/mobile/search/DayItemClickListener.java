package com.nhn.android.calendar.feature.mobile.search;

import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import org.jetbrains.annotations.NotNull;

public interface DayItemClickListener {

    void onEventClick(@NotNull UIEventResource event);

    void onScheduleClick(@NotNull ScheduleUIResource schedule, boolean isTodoSynced);

    void onMoreClick();

    void onTodoClick(@NotNull TodoUIResource todo, boolean isTodoSynced);

}
