/*
 * Factory that yields SettingActivity's class from the screen module's provider method. get
 * delegates to the static provideSettingActivityScreen, which calls the module instance and checks
 * that the result is non-null.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule_ProvideSettingActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module instance supplied at construction and used on every get call; nothing is cached, so
   * each get asks the module again.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule_ProvideSettingActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideSettingActivityScreen(module);
  }

  /**
   * Builds a new factory on each call, because each factory is bound to the module instance passed
   * in.
   */
  public static Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule_ProvideSettingActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule_ProvideSettingActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideSettingActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule instance) {
    // checkNotNullFromProvides fails when the provider method returns null, so a null class is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingActivityScreen());
  }
}
