/*
 * Hilt entry point on the singleton component, so code that Hilt does not inject can still fetch
 * the shared CipherHelper and the three AppDatabase bindings. The UserDb, ShareDb and CacheDb
 * qualifiers pick which database each getter returns.
 */
package com.nhn.android.calendar.core.mobile.database;

import com.nhn.android.calendar.core.mobile.database.di.CacheDb;
import com.nhn.android.calendar.core.mobile.database.di.ShareDb;
import com.nhn.android.calendar.core.mobile.database.di.UserDb;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.security.CipherHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DatabaseFactoryEntryPoint {
    @NotNull
    CipherHelper getCipherHelper();

    @UserDb
    @NotNull
    AppDatabase getUserDatabase();

    @ShareDb
    @NotNull
    AppDatabase getShareDatabase();

    @CacheDb
    @NotNull
    AppDatabase getCacheDatabase();
}
