/*
 * Dagger Hilt module, installed in the singleton component, that supplies ExternalStorageUtils by
 * returning the object held in ExternalStorageUtilsImpl.INSTANCE.
 */
package com.nhn.android.calendar.core.mobile.file.di;

import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtils;
import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtilsImpl;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class FileModule {

    @Provides
    @NotNull
    public final ExternalStorageUtils provideExternalStorageUtils() {
        // No scope annotation is applied, so each injection calls this method again; every call
        // returns the same static field.
        return ExternalStorageUtilsImpl.INSTANCE;
    }
}
