/*
 * Hilt entry point installed in the singleton component that gives code outside injection access
 * to the bindings declared by ICalendarEventManagerEntryPoint; it declares no members of its own.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.event;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ICalendarEventManagerEntryPoint.class)
public interface HiltWrapper_ICalendarEventManagerEntryPoint extends ICalendarEventManagerEntryPoint {
}
