/*
 * Defines access to user display settings. It offers snapshots and flows of user, month and day
 * data. It also offers suspending setters for the first day of the week, month view orientation,
 * month font size, and whether holidays and lunar dates are shown. The setters take a
 * Continuation, return Object as Kotlin suspend functions do in Java, and complete with Unit.
 */
package com.nhn.android.calendar.core.mobile.domain.configuration;

import com.nhn.android.calendar.core.model.setting.DayUserData;
import com.nhn.android.calendar.core.model.setting.MonthFontSize;
import com.nhn.android.calendar.core.model.setting.MonthUserData;
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation;
import com.nhn.android.calendar.core.model.setting.UserData;

import java.time.DayOfWeek;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigurationRepository {
    /**
     * Returns a synchronous snapshot, unlike getUserDataFlow, which emits values over time.
     */
    @NotNull
    UserData getUserData();

    @NotNull
    Flow<UserData> getUserDataFlow();

    @Nullable
    Object setFirstDayOfWeek(@NotNull DayOfWeek firstDate, @NotNull Continuation<? super Unit> $completion);

    /**
     * This is also a Flow rather than a snapshot, even though its name lacks the Flow suffix.
     */
    @NotNull
    Flow<MonthUserData> getMonthUserData();

    @Nullable
    Object setMonthViewOrientation(@NotNull MonthViewOrientation type, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<DayUserData> getDayUserDataFlow();

    @Nullable
    Object setMonthFontSize(@NotNull MonthFontSize fontSize, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object setShowHoliday(boolean visible, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object setShowLunarDate(boolean visible, @NotNull Continuation<? super Unit> $completion);
}
