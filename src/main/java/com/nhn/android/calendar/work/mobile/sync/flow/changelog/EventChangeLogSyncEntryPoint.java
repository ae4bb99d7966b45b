/*
 * Hilt entry point in the singleton component, through which copyEventToCalendar fetches the
 * ScheduleRepository without constructor injection.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface EventChangeLogSyncEntryPoint {

    ScheduleRepository getScheduleRepository();

}
