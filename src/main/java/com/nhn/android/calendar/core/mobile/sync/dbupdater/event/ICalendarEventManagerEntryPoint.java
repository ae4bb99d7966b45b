/*
 * Exposes the singleton-scoped UpdateHabitExDateToLocalDbUseCase through a Hilt entry point, so
 * classes that Hilt does not inject can look it up.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.event;

import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitExDateToLocalDbUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface ICalendarEventManagerEntryPoint {

    UpdateHabitExDateToLocalDbUseCase updateHabitExDateToLocalDbUseCase();
}
