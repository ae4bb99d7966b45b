/*
 * Maps the screen key "settingLegalAgreement" to SettingLegalNoticeActivity in a
 * singleton-component map of activity classes, so the activity class can be looked up by that key.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui;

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
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule {
  public static final int $stable = 0;

  @ScreenKey("settingLegalAgreement")
  @IntoMap
  @Provides
  @NotNull
  public final Class<? extends Activity> provideSettingLegalNoticeActivityScreen() {
    return SettingLegalNoticeActivity.class;
  }
}
