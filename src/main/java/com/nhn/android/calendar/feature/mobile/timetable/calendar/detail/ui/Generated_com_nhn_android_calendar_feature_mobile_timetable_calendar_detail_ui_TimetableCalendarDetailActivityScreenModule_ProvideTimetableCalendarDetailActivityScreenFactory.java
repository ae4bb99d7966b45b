/*
 * Wraps the module's provider method in a Dagger Factory so the dependency graph can get the
 * detail screen's Activity class when it needs it. create builds an instance that holds the
 * module, and get forwards to the static provide method. That method calls the module and rejects
 * a null result, so every path to the value goes through the same null check.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule_ProvideTimetableCalendarDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule_ProvideTimetableCalendarDetailActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Each call runs the module method again, because nothing is cached in this factory.
    return provideTimetableCalendarDetailActivityScreen(module);
  }

  /**
   * The wiring code uses this static factory instead of the constructor, and it does not check the
   * module argument.
   */
  public static Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule_ProvideTimetableCalendarDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule_ProvideTimetableCalendarDetailActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideTimetableCalendarDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returned
    // null, which enforces the method's @NotNull contract at the moment the value is handed out.
    return Preconditions.checkNotNullFromProvides(module.provideTimetableCalendarDetailActivityScreen());
  }
}
