/*
 * Hilt entry point on the application-level component, letting code that is not built by injection
 * obtain the SkinThemeStateReader binding.
 */
package com.nhn.android.calendar.core.mobile.ui.theme;

import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SkinThemeStateEntryPoint {

    @NotNull
    SkinThemeStateReader getSkinThemeStateReader();

}
