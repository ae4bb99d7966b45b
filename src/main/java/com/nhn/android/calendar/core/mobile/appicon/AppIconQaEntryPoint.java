/*
 * Hilt entry point on the singleton component that lets code without constructor injection pull
 * the icon overrides and branding objects.
 */
package com.nhn.android.calendar.core.mobile.appicon;

import com.nhn.android.calendar.core.mobile.appicon.source.AppIconOverrides;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@EntryPoint
public interface AppIconQaEntryPoint {

    @NotNull AppIconOverrides getOverrides();

    @NotNull AppIconBranding getBranding();
}
