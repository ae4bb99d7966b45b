/*
 * Declares local alarm storage: inserting a LocalAlarm returns a long, and a query returns
 * WearLocalAlarmHistory entries between two LocalDateTime bounds.
 */
package com.nhn.android.calendar.core.mobile.domain.localalarm;

import com.nhn.android.calendar.core.model.wear.WearLocalAlarmHistory;
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm;

import java.time.LocalDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LocalAlarmRepository {

    long insertAlarm(@NotNull LocalAlarm alarm);

    @NotNull
    List<WearLocalAlarmHistory> getAlarmHistory(@NotNull LocalDateTime from, @NotNull LocalDateTime to);
}
