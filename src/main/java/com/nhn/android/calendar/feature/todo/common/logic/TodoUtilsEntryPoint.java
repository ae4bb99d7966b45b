package com.nhn.android.calendar.feature.todo.common.logic;

import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Gives TodoUtils, an object with no injection of its own, the synchronizer that sends its todo
 * changes.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TodoUtilsEntryPoint {

    @NotNull
    Synchronizer todoSyncManager();
}
