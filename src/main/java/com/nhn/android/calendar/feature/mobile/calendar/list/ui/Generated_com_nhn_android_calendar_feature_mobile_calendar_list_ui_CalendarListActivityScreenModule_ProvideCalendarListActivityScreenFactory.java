/*
 * Exposes the screen module's provider method as a Factory. get and the static
 * provideCalendarListActivityScreen both call the method on the module instance, and create wraps
 * a given module. Preconditions.checkNotNullFromProvides checks the result, so a null from the
 * module fails at that point instead of entering the map.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule_ProvideCalendarListActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * The module's provider method is an instance method, so a module object must be supplied and
   * kept.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule_ProvideCalendarListActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideCalendarListActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule_ProvideCalendarListActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule_ProvideCalendarListActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideCalendarListActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarListActivityScreen());
  }
}
