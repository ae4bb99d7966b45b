/*
 * Exposes the RefreshEventSender held by the singleton component through a Hilt entry point, for
 * callers that cannot receive it by injection.
 */
package com.nhn.android.calendar.work.mobile.sync;

import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({
    SingletonComponent.class
})
public interface SyncManagerEntryPoint {
  @NotNull
  RefreshEventSender getRefreshEventSender();
}
