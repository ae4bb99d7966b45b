/*
 * Supplies the Activity class bound by the diary home screen module, as a Dagger Factory. get()
 * forwards to the static provideDiaryHomeActivityScreen, which calls the module's method and
 * checks the result for null. The module is passed in once, through the constructor or create(),
 * and the same instance serves every get() call.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module that get() asks for the Activity class on each call.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideDiaryHomeActivityScreen(module);
  }

  /**
   * Builds a new factory around the given module, the same as calling the constructor.
   */
  public static Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule_ProvideDiaryHomeActivityScreenFactory(module);
  }

  /**
   * Static, so a caller that holds the module can get the class without building a factory.
   */
  public static Class<? extends Activity> provideDiaryHomeActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule instance) {
    // Throws if provideDiaryHomeActivityScreen returns null, so a consumer of this Class binding
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryHomeActivityScreen());
  }
}
