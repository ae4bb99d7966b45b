/*
 * Hilt entry point that exposes the singleton ScheduleWriteSchemeEntryLatch to code that cannot
 * receive it by injection.
 */
package com.nhn.android.calendar.common.urlscheme;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ScheduleWriteSchemeEntryLatchEntryPoint {

    @NotNull
    ScheduleWriteSchemeEntryLatch getLatch();
}
