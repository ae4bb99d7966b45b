/*
 * Hilt module installed in the singleton component that adds ScheduleDetailActivity's class to a
 * map of Activity classes keyed by screen key, under the key scheduleDetail.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule {
  public static final int version = 0;

  @Provides
  @IntoMap
  @ScreenKey("scheduleDetail")
  @NotNull
  public final Class<?  extends Activity> provideScheduleDetailActivityScreen() {
    // Only the class object is returned; no activity is created here.
    return ScheduleDetailActivity.class;
  }
}
