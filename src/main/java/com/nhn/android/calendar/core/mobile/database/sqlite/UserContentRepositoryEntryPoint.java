/*
 * Hilt entry point in the singleton component that lets code outside injection fetch the app's
 * LoginRepository directly.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface UserContentRepositoryEntryPoint {
    @NotNull
    LoginRepository getLoginRepository();
}
