/*
 * Binds the ReminderNdsSender interface to ReminderNdsSenderImpl in the singleton component, so
 * injecting the interface supplies that implementation.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ReminderFragmentModule {
    @NotNull
    @Binds
    ReminderNdsSender bindReminderNdsSender(@NotNull ReminderNdsSenderImpl reminderNdsSenderImpl);
}
