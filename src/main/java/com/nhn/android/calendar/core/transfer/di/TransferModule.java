/*
 * Hilt module installed in the singleton component. It binds each wear adapter interface to its
 * default class, so any injection of WearRequestAdapter or WearResponseAdapter receives the
 * Default implementation.
 */
package com.nhn.android.calendar.core.transfer.di;

import com.nhn.android.calendar.core.transfer.adapter.DefaultWearRequestAdapter;
import com.nhn.android.calendar.core.transfer.adapter.DefaultWearResponseAdapter;
import com.nhn.android.calendar.core.transfer.adapter.WearRequestAdapter;
import com.nhn.android.calendar.core.transfer.adapter.WearResponseAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface TransferModule {

    @Binds
    @NotNull
    WearRequestAdapter bindWearRequestAdapter(@NotNull DefaultWearRequestAdapter wearRequestAdapter);

    @Binds
    @NotNull
    WearResponseAdapter bindWearResponseAdapter(@NotNull DefaultWearResponseAdapter wearResponseAdapter);

}
