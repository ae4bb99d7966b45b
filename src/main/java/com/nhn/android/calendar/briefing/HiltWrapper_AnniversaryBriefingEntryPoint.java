/*
 * Hilt-generated wrapper that installs AnniversaryBriefingEntryPoint into the singleton component,
 * so EntryPoints.get can return the ScheduleRepository accessor from the application context.
 */
package com.nhn.android.calendar.briefing;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = AnniversaryBriefingEntryPoint.class)
public interface HiltWrapper_AnniversaryBriefingEntryPoint extends AnniversaryBriefingEntryPoint {
}
