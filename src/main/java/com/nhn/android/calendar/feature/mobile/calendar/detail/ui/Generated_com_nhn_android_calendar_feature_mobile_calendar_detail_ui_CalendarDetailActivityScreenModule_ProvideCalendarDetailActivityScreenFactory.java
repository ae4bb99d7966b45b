/*
 * Dagger factory that supplies the CalendarDetailActivity class for the screen-key map. create
 * wraps a module instance, get forwards that module to the static provider, and the static
 * provider calls the module and passes the result through a null check.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule_ProvideCalendarDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Held for the factory's lifetime; every get call reuses this same module instance.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule module;

  /**
   * The factory keeps the module instance because provideCalendarDetailActivityScreen is an
   * instance method, unlike the static KeyModule provider.
   */
  public Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule_ProvideCalendarDetailActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule module) {
    this.module = module;
  }

  /**
   * Returns a Class object, not an Activity instance.
   */
  @Override
  public Class<? extends Activity> get() {
    return provideCalendarDetailActivityScreen(module);
  }

  /**
   * Builds a new factory on each call; the module is only stored here and first used when get
   * runs.
   */
  public static Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule_ProvideCalendarDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule_ProvideCalendarDetailActivityScreenFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module's provider ever returns
   * null.
   */
  public static Class<? extends Activity> provideCalendarDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule instance) {
    // Each call asks the module again, and the module always returns the same
    // CalendarDetailActivity class object.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarDetailActivityScreen());
  }
}
