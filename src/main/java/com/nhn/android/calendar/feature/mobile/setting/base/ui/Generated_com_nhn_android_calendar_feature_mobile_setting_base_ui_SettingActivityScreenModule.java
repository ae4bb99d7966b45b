/*
 * A Dagger module in the singleton component that adds SettingActivity's class to a map of
 * activity classes under the screen key "setting", so the class can be looked up by that string.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(
    parameters = 1
)
@InstallIn({SingletonComponent.class})
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule {
  public static final int stabilityVersion = 0;

  @IntoMap
  @Provides
  @ScreenKey("setting")
  @NotNull
  public final Class<? extends Activity> provideSettingActivityScreen() {
    return SettingActivity.class;
  }
}
