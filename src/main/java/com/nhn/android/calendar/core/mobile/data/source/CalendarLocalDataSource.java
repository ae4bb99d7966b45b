/*
 * Contract for local calendar storage. It covers writes (save, insert, update, remove, delete,
 * rename, visibility) and reads of single calendars, lists, ids, names, members and WearCalendar
 * models. Every single-calendar lookup returns a nullable Calendar, so callers must handle
 * absence. Every list getter is declared non-null. Two methods expose Flow streams that observe
 * either one calendar by id or all calendars.
 */
package com.nhn.android.calendar.core.mobile.data.source;

import com.nhn.android.calendar.core.model.wear.WearCalendar;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarLocalDataSource {

    long saveCalendar(@NotNull Calendar calendar);

    long insertCalendar(@NotNull Calendar calendar);

    int updateCalendar(@NotNull Calendar calendar);

    void removeCalendar(long id);

    void renameCalendar(@NotNull String name, @NotNull String oldName);

    long getLastCalendarId();

    void setCalendarVisibility(@NotNull String name, boolean visible);

    @Nullable
    Calendar getSelectedCalendar();

    @NotNull
    List<CalendarMemberEntity> getCalendarMembers(long id);

    @NotNull
    List<Calendar> getSubscribedCalendars();

    /**
     * Declared as ArrayList rather than List, so implementations must return that concrete type
     * and callers receive a mutable list.
     */
    @NotNull
    ArrayList<Long> getCalendarIds();

    @Nullable
    Calendar getDefaultCalendar();

    @NotNull
    List<Calendar> getAllCalendars();

    int deleteCalendar(long id);

    int getCalendarCount();

    @NotNull
    List<Calendar> getVisibleCalendars();

    @Nullable
    Calendar getPrimaryCalendar();

    @Nullable
    Calendar getCalendarByName(@NotNull String calendarName);

    @Nullable
    Calendar getCalendarById(long id);

    @NotNull
    List<Calendar> getWritableCalendars();

    int deleteCalendarMembers(long calendarId);

    @NotNull
    Flow<Calendar> observeCalendar(long calendarId);

    @NotNull
    Flow<Calendar> observeCalendars();

    @NotNull
    List<WearCalendar> getWearCalendars();

    @NotNull
    List<String> getCalendarNames();
}
