package com.nhn.android.calendar.core.mobile.domain.setting;

import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.core.model.setting.DualViewType;

import java.time.ZoneId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingRepository {

    boolean isRecommendEvent();

    int getWeekStartDay();

    int getFileMaxCount();

    void setInvitationCount(int count);

    int getSummaryLength();

    int getDescriptionMaxLength();

    /**
     * Annotated NotNull, so callers may use the ZoneId without a null check and implementations
     * must return one.
     */
    @NotNull
    ZoneId getZoneId();

    boolean isShowSolarTerm();

    boolean isDayViewFromWeekView();

    boolean isHabitCompleteVisible();

    @NotNull
    String getLastSyncTimeText();

    @NotNull
    String getMonthFontTypeKey();

    boolean isTodoCompleteVisible();

    boolean isWriteDateIsAllDay();

    @NotNull
    DayViewType getDayViewType();

    @NotNull
    DualViewType getDualViewType();

    void setWriteDateIsAllDay(boolean enabled);

    /**
     * The only Nullable getter here, so callers must handle a null result.
     */
    @Nullable
    String getFixedTimezone();

    void setTodayBriefingSkipToday();

    boolean isMonthViewOrientation();

    @NotNull
    TodoSortOrder getTodoSortOrder();

    /**
     * The parameter is annotated NotNull, so callers must not pass null.
     */
    void setTodoSortOrder(@NotNull TodoSortOrder todoSortOrder);

    boolean isShowHoliday();

    boolean isBlueSaturday();

}
