/*
 * Hilt module installed in the singleton component. It binds DiaryImageSelectTracker to
 * DefaultDiaryImageSelectTracker, so any request for the interface receives an injected default
 * tracker.
 */
package com.nhn.android.calendar.feature.common.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.mobile.diary.home.DiaryImageSelectTracker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(
   parameters = 1
)
public abstract class DiaryImageSelectTrackerModule {
   public static final int $stable = 0;

   @Binds
   @NotNull
   public abstract DiaryImageSelectTracker bindDiaryImageSelectTracker(@NotNull DefaultDiaryImageSelectTracker impl);
}
