/*
 * Exposes the DiaryImageSelectTracker bound in Hilt's SingletonComponent to code that cannot use
 * constructor injection; its accessor is declared non-null.
 */
package com.nhn.android.calendar.feature.mobile.diary.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * SingletonComponent에서 DiaryImageSelectTracker를 얻기 위한 Hilt EntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DiaryImageSelectTrackerEntryPoint {
    @NotNull
    DiaryImageSelectTracker diaryImageSelectTracker();
}
