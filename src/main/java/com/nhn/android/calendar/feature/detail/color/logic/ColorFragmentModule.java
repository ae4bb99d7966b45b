/*
 * Dagger module in the SingletonComponent. It binds the ColorNdsSender interface to
 * ColorNdsSenderImpl, so every request for ColorNdsSender receives the implementation.
 */
package com.nhn.android.calendar.feature.detail.color.logic;

import com.nhn.android.calendar.feature.detail.color.ui.ColorNdsSender;
import com.nhn.android.calendar.feature.detail.color.ui.ColorNdsSenderImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface ColorFragmentModule {
   @Binds
   @NotNull
   ColorNdsSender bindColorNdsSender(@NotNull ColorNdsSenderImpl impl);
}
