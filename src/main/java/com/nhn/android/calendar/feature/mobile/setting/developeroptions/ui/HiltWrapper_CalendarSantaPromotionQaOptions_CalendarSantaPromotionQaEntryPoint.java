/*
 * Exposes the CalendarSantaPromotionQaEntryPoint methods on the application-wide singleton
 * component, so CalendarSantaPromotionQaOptions can fetch those objects from it directly.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@EntryPoint
@OriginatingElement(
    topLevelClass = CalendarSantaPromotionQaOptions.class
)
public interface HiltWrapper_CalendarSantaPromotionQaOptions_CalendarSantaPromotionQaEntryPoint extends CalendarSantaPromotionQaOptions.CalendarSantaPromotionQaEntryPoint {
}
