/*
 * Finds RawContacts that match a text query; the one method is marked WorkerThread, so callers
 * must run it off the main thread.
 */
package com.nhn.android.calendar.core.mobile.data.source;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.model.contacts.RawContacts;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InviteeLocalDataSource {

    @NotNull
    @WorkerThread
    List<RawContacts> findRawContacts(@NotNull String text);

}
