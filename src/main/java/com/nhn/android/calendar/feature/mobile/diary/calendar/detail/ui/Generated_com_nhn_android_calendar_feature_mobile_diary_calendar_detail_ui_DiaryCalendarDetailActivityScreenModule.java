/*
 * Contributes DiaryCalendarDetailActivity's class to a map of activity classes under the screen
 * key "diaryCalendarDetail". The module is installed in SingletonComponent, so the entry lives in
 * the application-wide graph.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule {
  public static final int $stable = 0;

  /**
   * An instance method, so Dagger needs a module instance in order to call it.
   */
  @Provides
  @IntoMap
  @ScreenKey("diaryCalendarDetail")
  @NotNull
  public final Class<? extends Activity> provideDiaryCalendarDetailActivityScreen() {
    return DiaryCalendarDetailActivity.class;
  }
}
