package com.nhn.android.calendar.work.mobile.sync.flow.schedule.todo;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException;
import com.nhn.android.calendar.core.mobile.caldav.exception.ConflictException;
import com.nhn.android.calendar.core.mobile.caldav.exception.GoneException;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.work.mobile.sync.error.ExpiredSyncTokenException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ServerTodoLoader {

    private final CalDavApiClient client;

    public ServerTodoLoader(@NonNull CalDavApiClient client) {
        this.client = client;
    }

    private boolean isConflictOrGone(Exception e) {
        return e instanceof ConflictException || e instanceof GoneException;
    }

    @NonNull
    private TodoCalDavSimpleDataList fetchTodosWithSyncToken(Calendar primaryCalendar, Calendar calendar) throws Exception {
        // The token is read from the primary calendar, while the path comes from the given
        // calendar. A null token becomes an empty string before the request is sent.
        String syncToken = StringUtils.defaultString(primaryCalendar.syncToken);
        try {
            return client.fetchTodoSimpleDataList(calendar.path, syncToken);
        } catch (Exception e) {
            // Only conflict and gone errors are translated, and the rejected token is kept for the
            // log and the new exception. Every other exception is rethrown unchanged.
            if (isConflictOrGone(e)) {
                Timber.i("expiredSyncTokenError, syncToken=%s", syncToken);
                throw new ExpiredSyncTokenException(syncToken);
            } else {
                throw e;
            }
        }
    }

    @NonNull
    private TodoCalDavSimpleDataList fetchAllTodos(final ScheduleSyncParams params)
        throws CalDavException {
        // The full listing sends the token of the sync calendar itself, not the primary
        // calendar's, again with null turned into an empty string.
        return client.fetchTodoList(params.getCalendar().path, StringUtils.defaultString(params.getCalendar().syncToken));
    }

    @NonNull
    public List<EventDetailCalDavData> fetchEventDetails(String path, List<String> hrefList) throws Exception {
        return client.fetchEventDetails(path, hrefList);
    }

    public List<TodoGroup> getTodoGroups(ScheduleSyncParams params) {
        return params.getTodoGroups();
    }

    @NonNull
    public TodoCalDavSimpleDataList fetchTodos(ScheduleSyncParams params) throws Exception {
        // Only the incremental branch translates server errors into ExpiredSyncTokenException.
        if (params.needsUpdate()) {
            return fetchAllTodos(params);
        } else {
            return fetchTodosWithSyncToken(params.getPrimaryCalendar(), params.getCalendar());
        }
    }
}
