/*
 * Hilt entry point installed in the singleton component, which lets code outside injection pull
 * Settings and SyncEventManager from the application graph.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.principal;

import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.event.sync.SyncEventManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface PrincipalUpdaterEntryPoint {

    @NotNull
    Settings getSettings();

    @NotNull
    SyncEventManager getSyncEventManager();
}
