package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.ICalendarTodoManager;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import java.util.List;

class TodoDataUpdater {

    private final ServerTodoLoader serverLoader;

    private TodoUpdaterFilter filter = new TodoUpdaterFilter();

    TodoDataUpdater(CalDavApiClient caldavClient) {
        serverLoader = new ServerTodoLoader(caldavClient);
    }

    void updateTodos(long calendarId, ScheduleSyncParams schedule, List<TodoCalDavSimpleData> todos) {
        List<List<String>> pathsToSync = filter.filterChanged(todos);
        // One handleCalDavResponse call is made per batch, one after another.
        for (List<String> paths : pathsToSync) {
            ICalendarTodoManager.getInstance().handleCalDavResponse(
                    calendarId, schedule.getServerCalendar().calendarPath, paths, serverLoader
            );
        }
    }
}
