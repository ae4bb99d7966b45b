/*
 * Returns the latest D-day event id only while logged in, and -1 otherwise. The DdayDAO is fetched
 * from DatabaseFactory lazily, on first use.
 */
package com.nhn.android.calendar.core.mobile.database.login;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.dday.dao.DdayDAO;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class LoginDdayDAO extends BaseLoginDAO {
    @NotNull
    private final Lazy lazyDdayDAO = LazyKt.lazy(() -> createDdayDAO());

    private static final DdayDAO createDdayDAO() {
        return DatabaseFactory.ddayDAO();
    }

    private final DdayDAO getDdayDAO() {
        return (DdayDAO) lazyDdayDAO.getValue();
    }

    public final long getDdayId() {
        // -1 means no usable id, so callers must test for it before using the result.
        return isLoggedIn() ? getDdayDAO().getLatestEventId() : -1L;
    }
}
