/*
 * Hilt module in the singleton component that binds CalendarNavigator to its implementation, so
 * injecting the interface yields the object built by the implementation's factory.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorModule {
  @Binds
  @NotNull
  CalendarNavigator bindCalendarNavigator(
      @NotNull Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl impl);
}
