/*
 * Chooses the ScheduleSync subclass for a calendar from the type of its server calendar.
 */
package com.nhn.android.calendar.sync.flow.schedule;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.sync.flow.schedule.event.EventSync;
import com.nhn.android.calendar.sync.flow.schedule.timetable.TimetableSync;
import com.nhn.android.calendar.sync.flow.schedule.todo.TodoSync;

class ScheduleSyncFactory {

    @NonNull
    static ScheduleSync create(ScheduleSyncParams params, CalDavApiClient client) {
        ScheduleSync sync;
        if (params.isTimetable()) {
            sync = new TimetableSync(params, client);
        } else if (params.isTodo()) {
            sync = new TodoSync(params, client);
        } else {
            sync = new EventSync(params, client);
        }
        return sync;
    }
}
