package com.nhn.android.calendar.work.mobile.sync.flow.schedule.todo;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.TodoCalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.todo.ICalendarTodoManager;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.todo.SyncTodoGroupLoader;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.todo.TodoGroupDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.todo.TodoRemover;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.ScheduleSync;

import java.util.List;

public class TodoSync extends ScheduleSync {

    /**
     * Created lazily by getTodoLoader and reused for the rest of this instance.
     * createTodoDataUpdater does not use it and builds its own loader.
     */
    private ServerTodoLoader todoLoader;

    public TodoSync(@NonNull ScheduleSyncParams params, @NonNull CalDavApiClient calDavClient, @NonNull SyncType syncType) {
        super(params, calDavClient, syncType);
    }

    @NonNull
    private ServerTodoLoader getTodoLoader() {
        if (todoLoader == null) {
            todoLoader = new ServerTodoLoader(calDavClient);
        }

        return todoLoader;
    }

    @NonNull
    private TodoDataUpdater createTodoDataUpdater() {
        return new TodoDataUpdater(new ServerTodoLoader(calDavClient), new TodoUpdaterFilter(new TodoBO()),
            ICalendarTodoManager.getInstance());
    }

    @NonNull
    private TodoGroupDbUpdater createTodoGroupDbUpdater() {
        return new TodoGroupDbUpdater(new SyncTodoGroupLoader(DatabaseFactory.todoGroupDAO()), DatabaseFactory.todoGroupDAO());
    }

    @NonNull
    private TodoRemover createTodoRemover() {
        return new TodoRemover(new TodoBO(), DatabaseFactory.todoChangeDAO());
    }

    @Override
    protected CalendarDbUpdater createDbUpdater() {
        return new TodoCalendarDbUpdater(new TodoCalendarBO());
    }

    @Override
    public void sync() throws Exception {
        long syncId = getDbUpdater().synchronize(getParams());

        List<TodoGroup> todoGroupList = getTodoLoader().getTodoGroups(getParams());

        if (CollectionUtils.isEmpty(todoGroupList)) {
            return;
        }

        createTodoGroupDbUpdater().syncGroups(todoGroupList, syncId);

        // Exceptions from the fetch, such as an expired sync token, propagate and end the run,
        // even though the groups have already been synced.
        TodoCalDavSimpleDataList todoCalDavSimpleDataList = getTodoLoader().fetchTodos(getParams());

        boolean hasUpdatedData = createTodoDataUpdater().updateTodoData(syncId, getParams(), todoCalDavSimpleDataList);

        // Stale removal runs whether or not the update reported new data.
        createTodoRemover().removeStaleTodos(syncId, todoCalDavSimpleDataList, getParams());

        // applyExtra receives the server's new sync token only when the update reported changes. A
        // run without changes passes that token nowhere.
        if (hasUpdatedData) {
            getDbUpdater().applyExtra(syncId, getParams(), todoCalDavSimpleDataList.getSyncToken());
        }
    }
}
