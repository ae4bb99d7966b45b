/*
 * Hilt entry point on the singleton component that lets code get the app-wide
 * WidgetThemeRepository by asking that component directly.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar;

import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetThemeEntryPoint {
    @NotNull
    public abstract WidgetThemeRepository getWidgetThemeRepository();
}
