/*
 * A Hilt entry point in the singleton component that lets code without injection obtain
 * AccountPreference through EntryPoints.
 */
package com.nhn.android.calendar.core.mobile.auth;

import com.nhn.android.calendar.core.mobile.datastore.AccountPreference;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface LoginSupportEntryPoint {
    @NotNull
    AccountPreference getAccountPreference();
}
