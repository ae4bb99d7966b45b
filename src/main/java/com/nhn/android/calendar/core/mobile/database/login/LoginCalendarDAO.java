/*
 * Wraps the calendar DAO so that each query runs only while isLoggedIn() is true. Otherwise the
 * method returns a fixed fallback without touching the database: null for a single calendar, -1
 * for the default id, 0 for counts and a new empty list for collections. The CalendarDAO comes
 * from DatabaseFactory the first time a getter needs it, so creating this object does no database
 * work.
 */
package com.nhn.android.calendar.core.mobile.database.login;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginCalendarDAO extends BaseLoginDAO {
    /**
     * Kotlin's lazy runs the factory call once, on the first getValue, using its default
     * synchronized mode.
     */
    @NotNull
    private final Lazy lazyCalendarDAO = LazyKt.lazy(() -> createCalendarDAO());

    private static final CalendarDAO createCalendarDAO() {
        return DatabaseFactory.calendarDAO();
    }

    private final CalendarDAO getCalendarDAO() {
        return (CalendarDAO) lazyCalendarDAO.getValue();
    }

    @Nullable
    public final Calendar getDefaultCalendar() {
        return isLoggedIn() ? getCalendarDAO().findTimetableCalendar() : null;
    }

    public final long getDefaultCalendarId() {
        // When logged out, -1 stands for "no id", so callers must check for it before using the
        // result as a calendar id.
        return isLoggedIn() ? getCalendarDAO().findTimetableFirstId() : -1L;
    }

    @Nullable
    public final Calendar getCalendar(long id) {
        return isLoggedIn() ? getCalendarDAO().findCalendarByIdValue(id) : null;
    }

    @NotNull
    public final ArrayList<Calendar> getCalendars() {
        // Each logged-out call builds a fresh list, so a caller changing it affects no other
        // caller.
        return isLoggedIn() ? getCalendarDAO().getNonDomainCalendars() : new ArrayList<>();
    }

    public final int getCalendarCount() {
        return isLoggedIn() ? getCalendarDAO().getCountOfCalendars() : 0;
    }

    public final int getSubCalendarCount() {
        return isLoggedIn() ? getCalendarDAO().getCountOfNonDiaryCalendars() : 0;
    }

    @NotNull
    public final ArrayList<Calendar> getSyncCalendars() {
        return isLoggedIn() ? getCalendarDAO().getNonDiaryNonDomainCalendars() : new ArrayList<>();
    }

    @NotNull
    public final ArrayList<Calendar> getSubscribedCalendars() {
        return isLoggedIn() ? getCalendarDAO().getTimetableCalendars() : new ArrayList<>();
    }

    @NotNull
    public final ArrayList<Long> getCalendarIds() {
        return isLoggedIn() ? getCalendarDAO().getVisibleCalendarIds() : new ArrayList<>();
    }
}
