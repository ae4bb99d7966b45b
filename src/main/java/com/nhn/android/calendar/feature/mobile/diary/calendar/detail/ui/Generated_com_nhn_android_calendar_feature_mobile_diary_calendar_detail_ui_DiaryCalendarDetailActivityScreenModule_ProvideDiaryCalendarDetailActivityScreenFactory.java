/*
 * Dagger factory for the screen map entry. It keeps the module passed to create or to the
 * constructor, and on each get calls the module's instance method through the static helper. The
 * helper passes the result through Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException if the provider method returns null. A null return therefore fails here
 * instead of entering the map.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule_ProvideDiaryCalendarDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule module;

  /**
   * The factory keeps the module instance because provideDiaryCalendarDetailActivityScreen is an
   * instance method, unlike the static KeyModule provider.
   */
  public Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule_ProvideDiaryCalendarDetailActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule module) {
    this.module = module;
  }

  /**
   * Returns the same Class object on each call, because the module method returns a class literal;
   * no caching is needed.
   */
  @Override
  public Class<? extends Activity> get() {
    return provideDiaryCalendarDetailActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule_ProvideDiaryCalendarDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule_ProvideDiaryCalendarDetailActivityScreenFactory(module);
  }

  /**
   * Static, so callers that already hold a module instance can get the value without building a
   * factory. instance must be non-null or the call throws.
   */
  public static Class<? extends Activity> provideDiaryCalendarDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryCalendarDetailActivityScreen());
  }
}
