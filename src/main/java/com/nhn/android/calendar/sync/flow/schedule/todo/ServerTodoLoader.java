package com.nhn.android.calendar.sync.flow.schedule.todo;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import java.util.List;

public class ServerTodoLoader {

    private final CalDavApiClient caldavClient;

    ServerTodoLoader(CalDavApiClient caldavClient) {
        this.caldavClient = caldavClient;
    }

    @NonNull
    public List<EventDetailCalDavData> loadEventDetails(String path, List<String> todoList) throws Exception {
        return caldavClient.getEventDetails(path, todoList);
    }

    /**
     * Reads groups already carried in the params; this makes no server call.
     */
    List<TodoGroup> getTodoGroups(ScheduleSyncParams schedule) {
        return schedule.getTodoGroups();
    }

    @NonNull
    List<TodoCalDavSimpleData> getTodoSimpleData(ScheduleSyncParams schedule) throws Exception {
        return caldavClient.getTodoList(schedule.getServerCalendar().calendarPath);
    }
}
