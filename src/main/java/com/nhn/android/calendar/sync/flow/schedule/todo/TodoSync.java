package com.nhn.android.calendar.sync.flow.schedule.todo;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSync;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;
import com.nhn.android.calendar.sync.flow.schedule.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.sync.flow.schedule.calendar.TodoCalendarDbUpdater;

import java.util.List;

public class TodoSync extends ScheduleSync {

    private ServerTodoLoader todoLoader;

    public TodoSync(ScheduleSyncParams schedule, CalDavApiClient caldavClient) {
        super(schedule, caldavClient);
    }

    @NonNull
    private ServerTodoLoader getTodoLoader() {
        if (todoLoader == null) {
            todoLoader = new ServerTodoLoader(client);
        }
        return todoLoader;
    }

    @NonNull
    private TodoDataUpdater createDataUpdater() {
        return new TodoDataUpdater(client);
    }

    @NonNull
    private TodoGroupDbUpdater createGroupDbUpdater() {
        return new TodoGroupDbUpdater();
    }

    @NonNull
    private TodoRemover createRemover() {
        return new TodoRemover();
    }

    @Override
    protected CalendarDbUpdater createDbUpdater() {
        return new TodoCalendarDbUpdater();
    }

    @Override
    public void runSync() throws Exception {
        long calendarId = getDbUpdater().save(getParams());
        List<TodoGroup> todoGroups = getTodoLoader().getTodoGroups(getParams());
        if (CollectionUtils.isNullOrEmpty(todoGroups)) {
            return;
        }

        createGroupDbUpdater().syncGroups(todoGroups, calendarId);

        List<TodoCalDavSimpleData> todos = getTodoLoader().getTodoSimpleData(getParams());
        createDataUpdater().updateTodos(calendarId, getParams(), todos);
        createRemover().removeStaleTodos(calendarId, todos);

        // Reached only when every step above finishes without throwing.
        getDbUpdater().updateSyncInfo(calendarId, getParams(), "");
    }

}
