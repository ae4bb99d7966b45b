/*
 * Module in the singleton component that adds CalendarListActivity's class to a map of activity
 * classes, under the screen key calendarList. STABILITY and @StabilityInferred carry the stability
 * value for the Compose compiler runtime.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(
   parameters = 1
)
@InstallIn({SingletonComponent.class})
public final class Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule {
   public static final int STABILITY = 0;

   @Provides
   @ScreenKey("calendarList")
   @IntoMap
   @NotNull
   public final Class<? extends Activity> provideCalendarListActivityScreen() {
      return CalendarListActivity.class;
   }
}
