/*
 * Chooses which ScheduleSync subclass handles one calendar, based on flags in its params.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.EventSync;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.timetable.TimetableSync;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.todo.TodoSync;

public class ScheduleSyncFactory {
    @NonNull
    public static ScheduleSync create(ScheduleSyncParams params, CalDavApiClient calDavClient, SyncType syncType) {
        if (params.isTimetable()) {
            return new TimetableSync(params, calDavClient, syncType);
        } else if (params.isNewTodo()) {
            return new TodoSync(params, calDavClient, syncType);
        } else {
            return new EventSync(params, calDavClient, syncType);
        }
    }
}
