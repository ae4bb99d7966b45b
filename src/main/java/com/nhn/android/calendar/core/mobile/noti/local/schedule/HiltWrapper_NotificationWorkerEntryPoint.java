/*
 * Hilt-generated entry point installed in the singleton component. It inherits the repository and
 * account getters from NotificationWorkerEntryPoint, so they can be looked up from any Context.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NotificationWorkerEntryPoint.class
)
public interface HiltWrapper_NotificationWorkerEntryPoint extends NotificationWorkerEntryPoint {
}
