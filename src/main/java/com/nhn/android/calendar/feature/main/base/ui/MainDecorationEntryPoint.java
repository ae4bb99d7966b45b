/*
 * Gives code that is not injected a way to pull MainDecorationState from the application-level
 * singleton component through an entry-point lookup.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * MainDecorationState 접근용 Hilt EntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MainDecorationEntryPoint {

    @NotNull
    MainDecorationState mainDecorationState();
}
