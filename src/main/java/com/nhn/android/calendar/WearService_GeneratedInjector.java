/*
 * Declares the entry point in the service component that Hilt_WearService casts its component to
 * in order to inject a WearService.
 */
package com.nhn.android.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WearService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WearService_GeneratedInjector {
  void injectWearService(WearService wearService);
}
