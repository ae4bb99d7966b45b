/*
 * Hilt entry point installed in the singleton component, giving code outside constructor injection
 * the habit repeat-count use case, the anniversary loader and the file repository.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat;

import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitRepeatCountUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Each accessor is resolved from the application-wide graph, so the graph must bind all three
 * types.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EventUiResourceCreatorEntryPoint {

    @NotNull
    GetHabitRepeatCountUseCase getHabitRepeatCountUseCase();

    @NotNull
    AnniversaryLoader getAnniversaryLoader();

    @NotNull
    FileRepository getFileRepository();
}
