/*
 * Declares calendar storage operations in three styles. Plain methods do synchronous lookups,
 * counts and inserts or deletes. Flow methods stream calendar resources for observers. Kotlin
 * suspend functions, compiled with a trailing Continuation and an Object return, change visibility
 * and sort order and fetch names or ids.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.repository;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource;
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource;
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder;
import com.nhn.android.calendar.core.model.wear.WearCalendar;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarRepository {

    void updateCalendar(@NotNull CalendarResource calendarResource);

    @Nullable
    CalendarResource getDefaultCalendar();

    long getDefaultCalendarId();

    @NotNull
    List<CalendarResource> getVisibleCalendars();

    @NotNull
    List<CalendarResource> getActiveCalendars();

    @NotNull
    List<CalendarResource> getEditableCalendars();

    @NotNull
    List<CalendarResource> getCalendars();

    @NotNull
    Flow<CalendarResource> observeCalendarList();

    @NotNull
    Flow<CalendarResource> observeCalendars();

    @NotNull
    Flow<CalendarResource> observeCalendar(long id);

    /**
     * The result is nullable, so callers must handle a missing calendar.
     */
    @Nullable
    CalendarResource getCalendarById(long id);

    @Nullable
    CalendarResource getWritableCalendar();

    @Nullable
    CalendarResource getSelectedCalendar();

    @Nullable
    CalendarResource findCalendarByPath(@NotNull String path);

    @NotNull
    List<String> getCalendarPaths();

    int getCalendarCount();

    int getMemberCount(long calendarId);

    /**
     * As a compiled suspend function, this returns either the Boolean outcome or the coroutine
     * suspension marker. Java callers must therefore supply a Continuation and cannot read the
     * Object as a plain Boolean.
     */
    @Nullable
    Object updateCalendarVisibility(@NotNull String calendarPath, boolean enabled, @NotNull Continuation<? super Boolean> $completion);

    /**
     * Suspend function that completes with a String.
     */
    @Nullable
    Object fetchCalendarName(@NotNull String aclKey, @NotNull Continuation<? super String> $completion);

    @Nullable
    Object fetchCalendarId(@NotNull String calendarPath, @NotNull Continuation<? super String> $completion);

    /**
     * Takes the calendar and its member list together and returns a long.
     */
    long insertCalendar(@NotNull CalendarResource calendarResource, @NotNull List<CalendarMemberResource> members);

    void deleteCalendar(long calendarId);

    @Nullable
    Object updateSortOrders(@NotNull List<CalendarSortOrder> orders, @NotNull Continuation<? super Boolean> $completion);

    @NotNull
    List<CalendarMemberResource> getCalendarMembers(long calendarId);

    @NotNull
    List<WearCalendar> getWearCalendars();

    /**
     * The return type is ArrayList rather than List, so implementations must return that concrete
     * type.
     */
    @NotNull
    ArrayList<Long> getCalendarIds();
}
