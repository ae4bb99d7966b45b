package com.nhn.android.calendar.feature.main.base.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point wrapper for {@link MainDecorationEntryPoint}.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = MainDecorationEntryPoint.class)
public interface HiltWrapper_MainDecorationEntryPoint extends MainDecorationEntryPoint {
}
