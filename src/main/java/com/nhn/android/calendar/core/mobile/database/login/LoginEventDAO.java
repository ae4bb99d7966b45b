/*
 * Looks up a single event by id only while logged in, and returns null otherwise. The EventDAO is
 * fetched from DatabaseFactory lazily, the first time getEvent needs it.
 */
package com.nhn.android.calendar.core.mobile.database.login;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.legacy.model.db.event.Event;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginEventDAO extends BaseLoginDAO {
    @NotNull
    private final Lazy lazyEventDAO = LazyKt.lazy(() -> createEventDAO());

    private static final EventDAO createEventDAO() {
        return DatabaseFactory.eventDAO();
    }

    private final EventDAO getEventDAO() {
        return (EventDAO) lazyEventDAO.getValue();
    }

    @Nullable
    public final Event getEvent(long eventId) {
        // A null result covers both a logged-out state and whatever findEventById returns for an
        // unknown id.
        return isLoggedIn() ? getEventDAO().findEventById(eventId) : null;
    }
}
