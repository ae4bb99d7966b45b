/*
 * Supplies the "diaryDetail" screen's activity class to the dependency graph. get delegates to the
 * static helper, which calls the module's provider method and rejects a null result. The module
 * instance is held from construction, so every get goes through that same module object.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule_ProvideDiaryDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule_ProvideDiaryDetailActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Each call re-runs the module method, but that method always returns the same class constant,
    // so the result never varies.
    return provideDiaryDetailActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule_ProvideDiaryDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule_ProvideDiaryDetailActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideDiaryDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. A @Provides
    // method is not allowed to yield null here.
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryDetailActivityScreen());
  }
}
