/*
 * Hilt entry point installed in the singleton component that exposes the receiver's nested entry
 * point interface, so EntryPoints.get can resolve it from the application context.
 */
package com.nhn.android.calendar.common.receiver;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TimeZoneChangedReceiver.class
)
public interface HiltWrapper_TimeZoneChangedReceiver_TimeZoneChangedReceiverEntryPoint extends TimeZoneChangedReceiver.TimeZoneChangedReceiverEntryPoint {
}
