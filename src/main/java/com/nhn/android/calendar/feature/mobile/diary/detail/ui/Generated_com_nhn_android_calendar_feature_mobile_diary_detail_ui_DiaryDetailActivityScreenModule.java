/*
 * Registers DiaryDetailActivity as the activity class for the screen key "diaryDetail" in an
 * application-wide map of screens. Code that looks up a screen by key can then start this activity
 * without referring to its class.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule {
  public static final int stabilityVersion = 0;

  @ScreenKey("diaryDetail")
  @Provides
  @IntoMap
  @NotNull
  public final Class<? extends Activity> provideDiaryDetailActivityScreen() {
    return DiaryDetailActivity.class;
  }
}
